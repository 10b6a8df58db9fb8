/*
 * A fluent view binder. with() points a Builder at a view and resets its per-view options. The
 * setters that follow cast that view to TextView or ImageView, or cast its params to
 * MarginLayoutParams, as each needs, so a call on the wrong kind of view throws
 * ClassCastException. The text, resource and url setters end in showUnlessEmpty, which stores the
 * hide-if-empty mark in the view's tag and toggles visibility; with() reads that mark back, so it
 * outlives any one builder. Options are public fields set between with() and the text or load call
 * that uses them.
 */
package com.zenvano.fansclub.utils;

import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikepenz.iconics.typeface.IIcon;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SmartTextView;

/**
 * Sets up views in one chain: with(view) selects a view, and each call after it applies to that
 * view until the next with(). Images load through Picasso.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /**
     * Returns a fresh Builder on every call, so callers share no state.
     */
    public static Builder getInstance() {
        return new Builder();
    }

    /**
     * Holds one current view and its options. It changes views, which Android allows only on the
     * UI thread.
     */
    public static class Builder {
        /**
         * A string template that the next non-empty text fills.
         */
        public int textRes;
        /**
         * The next text, image or url hides the view when empty and shows it otherwise; a view
         * once set so keeps this for the texts and images set on it later.
         */
        public boolean hideIfEmpty;
        /**
         * Web addresses in the next text become links.
         */
        public boolean linkify;
        /**
         * The next url loads scaled to the view's size, cropped at the centre.
         */
        public boolean centerCrop;
        /**
         * The next url is an avatar: loaded cropped at the centre, the avatar placeholder when empty.
         */
        public boolean avatar;

        /**
         * Null until with() is called, so any setter before it throws NullPointerException.
         */
        private View view;
        /**
         * Its meaning depends on the view: a string resource for text, a drawable for images. 0
         * means none.
         */
        private int placeholder;

        /**
         * Selects the view the following calls apply to; the options above and the placeholder
         * start over for it.
         */
        public Builder with(View view) {
            this.view = view;
            textRes = 0;
            // Reads the stored mark instead of resetting it to false, so a view marked before
            // keeps hiding when empty each time it is bound again.
            hideIfEmpty = view.getTag(R.id.hide_if_empty) != null;
            linkify = false;
            centerCrop = false;
            avatar = false;
            placeholder = 0;
            return this;
        }

        /**
         * An empty text shows the placeholder string when one is set. A SmartTextView gets its
         * links.
         */
        public Builder text(String text) {
            TextView textView = (TextView) view;
            boolean empty = text == null || text.isEmpty();
            // Order of choice: empty input with a placeholder shows the placeholder string, empty
            // input without one shows "", otherwise textRes formats the text, otherwise the text
            // shows as is. For example, textRes "%1$s likes" with text "5" shows "5 likes".
            // textRes is never applied to empty text.
            String shown = empty && placeholder != 0 ? view.getContext().getString(placeholder)
                    : empty ? "" : textRes != 0 ? view.getContext().getString(textRes, text) : text;
            if (textView instanceof SmartTextView) {
                ((SmartTextView) textView).setSmartText(shown);
            } else {
                textView.setText(shown);
            }
            if (linkify) {
                // Has to follow setText, because Linkify works on the text already in the view.
                Linkify.addLinks(textView, Linkify.WEB_URLS);
            }
            // Visibility goes by the input, not by what is shown, so a hide-if-empty view still
            // hides while showing its placeholder string.
            showUnlessEmpty(empty);
            return this;
        }

        public Builder text(int resId) {
            // Goes through text(String), so a pending textRes also wraps this resource string.
            return text(view.getContext().getString(resId));
        }

        public Builder format(int resId, Object... args) {
            // Formats first and then calls text(), so a set textRes wraps the string that is
            // already formatted.
            return text(view.getContext().getString(resId, args));
        }

        /**
         * The title when there is one, else the content.
         */
        public Builder show(String title, String content) {
            // A null or empty title falls back to content. If both are empty, text() treats the
            // input as empty.
            return text(title != null && !title.isEmpty() ? title : content);
        }

        public Builder maxLines(int lines) {
            ((TextView) view).setMaxLines(lines);
            return this;
        }

        public Builder textColor(int color) {
            ((TextView) view).setTextColor(color);
            return this;
        }

        public Builder textColorRes(int colorRes) {
            // Turns the resource id into a colour int before calling textColor.
            return textColor(ContextCompat.getColor(view.getContext(), colorRes));
        }

        public Builder textSize(float px) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            return this;
        }

        public Builder textSizeSp(float sp) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return this;
        }

        public Builder bold(boolean bold) {
            TextView textView = (TextView) view;
            // Builds on the current typeface, so the family is kept and only the style changes.
            textView.setTypeface(Typeface.create(textView.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
            return this;
        }

        /**
         * Shows a font icon as the view's text.
         */
        public Builder icon(IIcon icon) {
            TextView textView = (TextView) view;
            // Switches the whole view to the icon font, so later text() calls on this view also
            // render in that font.
            textView.setTypeface(icon.getTypeface().getTypeface(view.getContext()));
            // The icon is a single character of its font.
            textView.setText(String.valueOf(icon.getCharacter()));
            return this;
        }

        /**
         * True shows the view, false removes it from the layout (GONE).
         */
        public Builder visible(boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder enabled(boolean enabled) {
            view.setEnabled(enabled);
            return this;
        }

        /**
         * A drawable or colour resource.
         */
        public Builder background(int resId) {
            view.setBackgroundResource(resId);
            return this;
        }

        public Builder backgroundColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        /**
         * In pixels; a null side keeps its padding.
         */
        public Builder padding(Integer left, Integer top, Integer right, Integer bottom) {
            // For example, padding(null, 8, null, 8) changes only the top and bottom, to 8px.
            view.setPadding(left != null ? left : view.getPaddingLeft(), top != null ? top : view.getPaddingTop(),
                    right != null ? right : view.getPaddingRight(), bottom != null ? bottom : view.getPaddingBottom());
            return this;
        }

        /**
         * In pixels; a null side keeps its margin.
         */
        public Builder margin(Integer left, Integer top, Integer right, Integer bottom) {
            // Throws ClassCastException when the parent's params carry no margins, and
            // NullPointerException when the view has no layout params yet.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left != null ? left : params.leftMargin, top != null ? top : params.topMargin,
                    right != null ? right : params.rightMargin, bottom != null ? bottom : params.bottomMargin);
            // Setting the params again requests a layout; editing the same object alone does not.
            view.setLayoutParams(params);
            return this;
        }

        /**
         * In pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2).
         */
        public Builder size(float width, float height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // A view not yet in a layout may have no params, so plain LayoutParams are made.
            if (params == null) {
                // The floats are truncated, so 12.7f becomes 12px.
                params = new ViewGroup.LayoutParams((int) width, (int) height);
            } else {
                params.width = (int) width;
                params.height = (int) height;
            }
            view.setLayoutParams(params);
            return this;
        }

        /**
         * What an empty text or image shows: a string resource for text views, a drawable for
         * image views (shown at once, and while a url loads or when it fails).
         */
        public Builder placeholder(int resId) {
            placeholder = resId;
            // Only image views show the placeholder at once. For text views it is stored until
            // text() gets empty input.
            if (view instanceof ImageView && resId != 0) {
                ((ImageView) view).setImageResource(resId);
            }
            return this;
        }

        /**
         * A drawable resource; 0 clears the image.
         */
        public Builder resource(int resId) {
            ((ImageView) view).setImageResource(resId);
            // Resource 0 counts as empty for hide-if-empty.
            showUnlessEmpty(resId == 0);
            return this;
        }

        /**
         * Does not call showUnlessEmpty, so a null drawable leaves visibility as it was.
         */
        public Builder load(Drawable drawable) {
            ((ImageView) view).setImageDrawable(drawable);
            return this;
        }

        /**
         * An empty url shows the placeholder, or no image.
         */
        public Builder load(String url) {
            // Empty strings become null, because Picasso rejects an empty path but takes a null
            // one and shows only the placeholder.
            String path = url == null || url.isEmpty() ? null : url;
            RequestCreator request = Picasso.with(view.getContext()).load(path);
            // This local shadows the field; avatar overrides any placeholder set before.
            int placeholder = avatar ? R.drawable.ic_avatar_placeholder : this.placeholder;
            if (placeholder != 0) {
                // The same drawable shows while loading and after a failure.
                request.placeholder(placeholder).error(placeholder);
            }
            if (centerCrop || avatar) {
                // fit() waits until the view has been measured. avatar crops at the centre even
                // when centerCrop is false.
                request.fit().centerCrop();
            }
            // Picasso cancels any earlier request into this view, so an earlier url can't land
            // over this one.
            request.into((ImageView) view);
            showUnlessEmpty(path == null);
            return this;
        }

        /**
         * Draws the view as an oval (a circle when square).
         */
        public Builder oval() {
            // RoundedImageView draws the oval itself; any other view is clipped by its outline.
            if (view instanceof RoundedImageView) {
                ((RoundedImageView) view).setOval(true);
            } else if (Build.VERSION.SDK_INT >= 21) {
                // Below API 21 views have no outlines, so any view but a RoundedImageView stays as
                // it is.
                view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Reads the size each time the outline is built, so the oval follows later
                        // resizes.
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
                // Without this the outline shapes only the shadow; clipping also cuts the content
                // to the oval.
                view.setClipToOutline(true);
            }
            return this;
        }

        private void showUnlessEmpty(boolean empty) {
            // Does nothing unless the option is set. Otherwise it marks the view for later binds,
            // then load(null) sets GONE and a non-empty url sets VISIBLE.
            if (hideIfEmpty) {
                view.setTag(R.id.hide_if_empty, true);
                view.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }
}
