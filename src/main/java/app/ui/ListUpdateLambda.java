/*
 * Applies a freshly loaded stage list to the home screen. It stops the pull-to-refresh spinner and
 * replaces the adapter's stages, treating a null list as empty, then asks the list to redraw.
 */
package app.ui;

import com.meldetra.aiboxing.http.entity.HttpStage;

import java.util.List;
import java.util.Objects;

import app.ui.adapter.HttpStageAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ListUpdateLambda extends Lambda implements Function1 {
    @Override
    public Object invoke(Object list) {
        List<HttpStage> stages = (List) list;
        HomeFragment homeFragment = fragment;
        // The spinner stops even when the list is null.
        homeFragment.getBinding().refreshLayout.setRefreshing(false);
        HttpStageAdapter adapter = fragment.getStageAdapter();
        // A null list clears the adapter instead of failing the non-null check below.
        if (stages == null) {
            stages = CollectionsKt.emptyList();
        }
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(stages, "value");
        adapter.stages = stages;
        // The whole list is replaced, so every row is redrawn rather than individual changes being
        // reported.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ListUpdateLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;
}
