package ua.raldara.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.delivery.R;

/**
 * A view binding class for the 'dialog_failure' layout file.
 */
public final class DialogFailureBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final RelativeLayout rootView;

    /**
     * A dismiss button in the failure dialog layout.
     */
    public final MaterialButton dismissBtn;
    /**
     * A icon container frame layout in the failure dialog layout.
     */
    public final FrameLayout iconContainer;
    /**
     * A skip button text view in the failure dialog layout.
     */
    public final TextView skipBtn;
    /**
     * A subtitle text view in the failure dialog layout.
     */
    public final TextView tvSubTitle;
    /**
     * A title text view in the failure dialog layout.
     */
    public final TextView tvTitle;
    /**
     * A image view in the failure dialog layout.
     */
    public final ImageView vImage;

    /**
     * Only bind constructs this. All six views have been found by then, so none of the fields is
     * null.
     */
    private DialogFailureBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton dismissBtn, @NonNull FrameLayout iconContainer,
            @NonNull TextView skipBtn, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull ImageView vImage) {
        this.rootView = rootView;
        this.dismissBtn = dismissBtn;
        this.iconContainer = iconContainer;
        this.skipBtn = skipBtn;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vImage = vImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the RelativeLayout root that bind cast and stored.
        return rootView;
    }

    /**
     * Inflates a new instance of the DialogFailureBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of DialogFailureBinding layout.
     */
    @NonNull
    public static DialogFailureBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until a container adds
        // the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of the DialogFailureBinding layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent The parent view to which the layout will be attached.
     * @param attachToParent Whether to attach the layout to the parent view.
     * @return A new instance of DialogFailureBinding layout.
     */
    @NonNull
    public static DialogFailureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the layout params type. Passing false keeps the return value as
        // the layout root, and attaching happens below.
        View root = inflater.inflate(R.layout.dialog_failure, parent, false);
        // attachToParent true requires a non-null parent. With null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the root view of the layout to a new instance of DialogFailureBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of DialogFailureBinding.
     */
    @NonNull
    public static DialogFailureBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched for, so a break leaves it naming the first view
        // not found. The checks run in field order and stop there.
        missingId: {
            id = R.id.dismissBtn;
            MaterialButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtn == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            // skipBtn is bound as a TextView, so its element in the layout must be a TextView or a
            // subclass of it.
            TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vImage;
            ImageView vImage = ViewBindings.findChildViewById(rootView, id);
            if (vImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type throws ClassCastException here.
            return new DialogFailureBinding((RelativeLayout) rootView, dismissBtn, iconContainer,
                    skipBtn, tvSubTitle, tvTitle, vImage);
        }
        // The resource name in package:type/entry form identifies the missing view in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
