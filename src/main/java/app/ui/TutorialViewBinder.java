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
    public static final TutorialViewBinder INSTANCE = new TutorialViewBinder();

    public TutorialViewBinder() {
        super(1, DialogTutorialBinding.class, "bind", "bind(Landroid/view/View;)Lcom/meldetra/aiboxing/databinding/DialogTutorialBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.tutorialExitTextView;
        // Every view is required; the first null lookup stops binding, and the order of the checks
        // decides which id is reported.
        TextView textView = (TextView) view.findViewById(R.id.tutorialExitTextView);
        if (textView != null) {
            i = R.id.tutorialHorizontalGuidelineBottom;
            Guideline guideline = (Guideline) view.findViewById(R.id.tutorialHorizontalGuidelineBottom);
            if (guideline != null) {
                i = R.id.tutorialHorizontalGuidelineTop;
                Guideline guideline2 = (Guideline) view.findViewById(R.id.tutorialHorizontalGuidelineTop);
                if (guideline2 != null) {
                    i = R.id.tutorialLeftArrowImageView;
                    ImageView imageView = (ImageView) view.findViewById(R.id.tutorialLeftArrowImageView);
                    if (imageView != null) {
                        i = R.id.tutorialPageTextView;
                        TextView textView2 = (TextView) view.findViewById(R.id.tutorialPageTextView);
                        if (textView2 != null) {
                            i = R.id.tutorialRightArrowImageView;
                            ImageView imageView2 = (ImageView) view.findViewById(R.id.tutorialRightArrowImageView);
                            if (imageView2 != null) {
                                i = R.id.tutorialVerticalGuidelineLeft;
                                Guideline guideline3 = (Guideline) view.findViewById(R.id.tutorialVerticalGuidelineLeft);
                                if (guideline3 != null) {
                                    i = R.id.tutorialVerticalGuidelineRight;
                                    Guideline guideline4 = (Guideline) view.findViewById(R.id.tutorialVerticalGuidelineRight);
                                    if (guideline4 != null) {
                                        i = R.id.tutorialVideoView;
                                        VideoView videoView = (VideoView) view.findViewById(R.id.tutorialVideoView);
                                        if (videoView != null) {
                                            i = R.id.tutorialXImageView;
                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.tutorialXImageView);
                                            if (imageView3 != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws ClassCastException. The arguments must
                                                // follow DialogTutorialBinding's constructor order.
                                                return new DialogTutorialBinding((ConstraintLayout) view, textView, guideline, guideline2, imageView, textView2, imageView2, guideline3, guideline4, videoView, imageView3);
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
        // getResourceName gives "package:type/entry", for example
        // "<package>:id/tutorialVideoView".
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
