package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a typed binding alongside the holder's view.
 */
public final class BindingViewHolder<T extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {

    // 绑定
    public final T binding;

    public BindingViewHolder(T binding) {
        // The view comes from binding.getRoot(), which runs before the null check.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
