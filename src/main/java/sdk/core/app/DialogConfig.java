/*
 * Holds the settings for a dialog as plain public fields, filled in through the nested builder,
 * whose with-methods each store one value and return the builder for chaining. build() creates a
 * new DialogConfig and copies all 25 of the builder's fields onto it, so later changes to the
 * builder do not reach configs already built. Fields without a with-method are set by assigning
 * the builder's public field directly before build().
 */
package sdk.core.app;

import androidx.annotation.DrawableRes;

public class DialogConfig {
    public boolean fullscreen;
    /**
     * Starts as an empty string, but a config made by build() gets the builder's key instead,
     * which is null unless withKey was called.
     */
    public String key = "";
    public String iconUrl;
    public String title;
    public String subtitle;
    public String contentText;
    public String message;
    public String linkText;
    public String linkUrl;
    public boolean cancelableOnTouchOutside;
    public boolean cancelableOnBack;
    /**
     * Defaults to -1 rather than 0, both here and in the builder, and build() carries the
     * builder's value over.
     */
    @DrawableRes
    public int iconRes = -1;
    public boolean showCloseButton = true;
    public int gravity;
    public String positiveButtonText;
    public String negativeButtonText;
    public int minHeight;
    public int maxWidth;
    public String hint;
    public String detailText;
    public String footerText;
    public String footnote;
    public String imageUrl;
    /**
     * Stays 0 on a directly constructed config; configs from build() receive the builder's
     * dimAmount, which starts at 10000.
     */
    public float dimAmount;
    public String tag;

    /**
     * Mutable, chainable builder; each with-method writes one field and returns this, and calling
     * one twice keeps the last value.
     */
    public static class DialogConfigBuilder {
        public boolean fullscreen;
        public String key;
        public String iconUrl;
        public String title;
        public String subtitle;
        public String positiveButtonText;
        public String negativeButtonText;
        public String contentText;
        public String footnote;
        public String linkText;
        public String linkUrl;
        public String message;
        public boolean cancelableOnTouchOutside;
        public boolean cancelableOnBack;
        @DrawableRes
        public int iconRes = -1;
        public String hint;
        public boolean showCloseButton = true;
        public int gravity;
        public String footerText;
        public int minHeight;
        public int maxWidth;
        public String detailText;
        public String imageUrl;
        public float dimAmount = 10000;
        public String tag;

        public DialogConfigBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public DialogConfigBuilder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogConfigBuilder withKey(String key) {
            this.key = key;
            return this;
        }

        public DialogConfigBuilder withCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public DialogConfigBuilder withCancelableOnBack(boolean cancelableOnBack) {
            this.cancelableOnBack = cancelableOnBack;
            return this;
        }

        public DialogConfigBuilder withFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public DialogConfigBuilder withMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public DialogConfigBuilder withMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * The assignments can run in any order, since each one targets a distinct field. A field
         * added to DialogConfig must also be added to the builder and copied here, or built
         * configs keep its default.
         */
        public DialogConfig build() {
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.key = key;
            dialogConfig.cancelableOnTouchOutside = cancelableOnTouchOutside;
            dialogConfig.cancelableOnBack = cancelableOnBack;
            dialogConfig.iconRes = iconRes;
            dialogConfig.iconUrl = iconUrl;
            dialogConfig.showCloseButton = showCloseButton;
            dialogConfig.gravity = gravity;
            dialogConfig.message = message;
            dialogConfig.hint = hint;
            dialogConfig.footerText = footerText;
            dialogConfig.detailText = detailText;
            dialogConfig.linkText = linkText;
            dialogConfig.linkUrl = linkUrl;
            dialogConfig.contentText = contentText;
            dialogConfig.title = title;
            dialogConfig.subtitle = subtitle;
            dialogConfig.dimAmount = dimAmount;
            dialogConfig.footnote = footnote;
            dialogConfig.imageUrl = imageUrl;
            dialogConfig.negativeButtonText = negativeButtonText;
            dialogConfig.positiveButtonText = positiveButtonText;
            dialogConfig.tag = tag;
            dialogConfig.fullscreen = fullscreen;
            dialogConfig.minHeight = minHeight;
            dialogConfig.maxWidth = maxWidth;
            return dialogConfig;
        }
    }
}
