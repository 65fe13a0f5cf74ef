/*
 * Builds a DialogTutorialBinding from an inflated tutorial layout by finding each required child
 * view by id, in a fixed order. If any id is not found, it throws NullPointerException naming the
 * first one missing. The single INSTANCE is passed as a function to the fragment's view-binding
 * helper. The function-reference metadata lets it stand in for DialogTutorialBinding.bind.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.meldetra.aiboxing.R;

import app.ui.binding.DialogTutorialBinding;

/**
 * Shared INSTANCE that binds the inflated dialog_tutorial view into a DialogTutorialBinding.
 */
public final class TutorialViewBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Has no state, so one shared object serves every fragment.
     */
    public static final TutorialViewBinder INSTANCE = new TutorialViewBinder();

    public TutorialViewBinder() {
        // The arity, name and signature describe the referenced bind method for reflection and
        // toString. They do not change what invoke does.
        super(1, DialogTutorialBinding.class, "bind", "bind(Landroid/view/View;)Lcom/meldetra/aiboxing/databinding/DialogTutorialBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        View view = (View) obj;
        // Null input throws here, before any lookup.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view id being looked up, so the exception names the first view that is
        // missing.
        int id = R.id.tutorialExitTextView;
        // findViewById searches this view and its descendants, so the argument must be the
        // inflated layout root.
        TextView tutorialExitTextView = (TextView) view.findViewById(R.id.tutorialExitTextView);
        if (tutorialExitTextView != null) {
            // The lookups follow the constructor's argument order. If two views are missing, only
            // the earlier one in this order is reported.
            id = R.id.tutorialHorizontalGuidelineBottom;
            Guideline tutorialHorizontalGuidelineBottom = (Guideline) view.findViewById(R.id.tutorialHorizontalGuidelineBottom);
            if (tutorialHorizontalGuidelineBottom != null) {
                id = R.id.tutorialHorizontalGuidelineTop;
                Guideline tutorialHorizontalGuidelineTop = (Guideline) view.findViewById(R.id.tutorialHorizontalGuidelineTop);
                if (tutorialHorizontalGuidelineTop != null) {
                    id = R.id.tutorialLeftArrowImageView;
                    ImageView tutorialLeftArrowImageView = (ImageView) view.findViewById(R.id.tutorialLeftArrowImageView);
                    if (tutorialLeftArrowImageView != null) {
                        id = R.id.tutorialPageTextView;
                        TextView tutorialPageTextView = (TextView) view.findViewById(R.id.tutorialPageTextView);
                        if (tutorialPageTextView != null) {
                            id = R.id.tutorialRightArrowImageView;
                            ImageView tutorialRightArrowImageView = (ImageView) view.findViewById(R.id.tutorialRightArrowImageView);
                            if (tutorialRightArrowImageView != null) {
                                id = R.id.tutorialVerticalGuidelineLeft;
                                Guideline tutorialVerticalGuidelineLeft = (Guideline) view.findViewById(R.id.tutorialVerticalGuidelineLeft);
                                if (tutorialVerticalGuidelineLeft != null) {
                                    id = R.id.tutorialVerticalGuidelineRight;
                                    Guideline tutorialVerticalGuidelineRight = (Guideline) view.findViewById(R.id.tutorialVerticalGuidelineRight);
                                    if (tutorialVerticalGuidelineRight != null) {
                                        id = R.id.tutorialVideoView;
                                        VideoView tutorialVideoView = (VideoView) view.findViewById(R.id.tutorialVideoView);
                                        if (tutorialVideoView != null) {
                                            id = R.id.tutorialXImageView;
                                            ImageView tutorialXImageView = (ImageView) view.findViewById(R.id.tutorialXImageView);
                                            if (tutorialXImageView != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws ClassCastException. The arguments must
                                                // follow DialogTutorialBinding's constructor order.
                                                return new DialogTutorialBinding((ConstraintLayout) view, tutorialExitTextView, tutorialHorizontalGuidelineBottom, tutorialHorizontalGuidelineTop, tutorialLeftArrowImageView, tutorialPageTextView, tutorialRightArrowImageView, tutorialVerticalGuidelineLeft, tutorialVerticalGuidelineRight, tutorialVideoView, tutorialXImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns a package:type/entry name. For example, a missing right arrow
        // gives a name ending in id/tutorialRightArrowImageView.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing means callers never receive a binding with some views absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
