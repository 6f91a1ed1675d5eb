/*
 * Carries the texts, links, resources and switches for a statement screen, built through
 * StatementConfigBuilder. The builder collects values through chainable with-methods or its public
 * fields. build() then creates a fresh config and routes each of the 18 values through a static
 * apply helper that writes one field and returns the value it wrote. Apart from setPrivacyText,
 * the config itself exposes only getters, and getTimeoutString is the one getter that transforms
 * its field.
 */
package sdk.core.app;

public class StatementConfig {
    public String content;
    public String title;
    public String agreeText;
    public String detailText;
    public String disagreeText;
    public String detailTitle;
    public String userAgreementUrl;
    public String privacyText;
    public String footer;
    public String agreementUrl;
    public String privacyUrl;
    public String jumpText;
    public String appName;
    public String tag;
    /**
     * Set to true by the builder only when withAppName is called, unless the builder's public
     * field is assigned directly; otherwise it stays false.
     */
    public boolean enabled;
    /**
     * Raw value from the builder; getTimeoutString checks its range before exposing it as text.
     */
    public long timeoutMillis;
    public int iconRes;
    public int layoutRes;

    public String getContent() {
        return content;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public String getJumpText() {
        return jumpText;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public String getAppName() {
        return appName;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getFooter() {
        return footer;
    }

    public String getTag() {
        return tag;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDisagreeText() {
        return disagreeText;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns the timeout as decimal text only for values from 1 up to 60,000 inclusive, and null
     * otherwise. For example, 5000 gives "5000" and 60000 gives "60000", while 0, -1 and 60001 all
     * give null. Callers must therefore handle null both for an unset timeout and for one above
     * the limit.
     */
    public String getTimeoutString() {
        if (timeoutMillis <= 0) {
            return null;
        }
        // The bound is 60 * 1000 and the comparison is a strict greater-than, so exactly 60,000
        // still passes.
        if (timeoutMillis > 60 * 1000) {
            return null;
        }
        return String.valueOf(timeoutMillis);
    }

    /**
     * The only setter on the config; it lets privacyText be replaced after build() without going
     * through a new builder.
     */
    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
    }

    /**
     * Collects values before build(). disagreeText and privacyText have no with-method and can
     * only be set through the public fields; every with-method returns this for chaining.
     */
    public static class StatementConfigBuilder {
        public String content;
        public String title;
        public String agreeText;
        public String detailText;
        public String disagreeText;
        public String detailTitle;
        public String userAgreementUrl;
        public String privacyText;
        public String agreementUrl;
        public String footer;
        public String privacyUrl;
        public String jumpText;
        public String appName;
        public String tag;
        public boolean enabled;
        public long timeoutMillis;
        public int layoutRes;
        public int iconRes;

        public StatementConfigBuilder withUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
            return this;
        }

        /**
         * Fills agreementUrl, which is a separate field from userAgreementUrl; each of the two has
         * its own setter and getter.
         */
        public StatementConfigBuilder withAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
            return this;
        }

        public StatementConfigBuilder withPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public StatementConfigBuilder withTitle(String title) {
            this.agreeText = title;
            return this;
        }

        public StatementConfigBuilder withTitle2(String title) {
            this.title = title;
            return this;
        }

        public StatementConfigBuilder withFooter(String footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Besides storing the name, this switches enabled on. No other with-method touches
         * enabled, so leaving out withAppName leaves the built config disabled unless the field is
         * set directly.
         */
        public StatementConfigBuilder withAppName(String appName) {
            this.appName = appName;
            this.enabled = true;
            return this;
        }

        public StatementConfigBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public StatementConfigBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public StatementConfigBuilder withDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
            return this;
        }

        public StatementConfigBuilder withJumpText(String jumpText) {
            this.jumpText = jumpText;
            return this;
        }

        public StatementConfigBuilder withDetailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        /**
         * Stored without any check; a value outside 1 to 60,000 still reaches the config and only
         * shows up as null from getTimeoutString.
         */
        public StatementConfigBuilder withTimeoutMillis(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public StatementConfigBuilder withLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public StatementConfigBuilder withIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * Each apply call writes a distinct field, so their order does not change the result, and
         * the returned values are ignored here. All 18 builder fields are copied, so a new field
         * needs a matching apply call or it keeps its Java default.
         */
        public StatementConfig build() {
            StatementConfig statementConfig = new StatementConfig();
            StatementConfig.applyDetailTitle(statementConfig, detailTitle);
            StatementConfig.applyUserAgreementUrl(statementConfig, userAgreementUrl);
            StatementConfig.applyFooter(statementConfig, footer);
            StatementConfig.applyAppName(statementConfig, appName);
            StatementConfig.applyEnabled(statementConfig, enabled);
            StatementConfig.applyJumpText(statementConfig, jumpText);
            StatementConfig.applyDisagreeText(statementConfig, disagreeText);
            StatementConfig.applyDetailText(statementConfig, detailText);
            StatementConfig.applyAgreementUrl(statementConfig, agreementUrl);
            StatementConfig.applyPrivacyUrl(statementConfig, privacyUrl);
            StatementConfig.applyTitle(statementConfig, title);
            StatementConfig.applyPrivacyText(statementConfig, privacyText);
            StatementConfig.applyContent(statementConfig, content);
            StatementConfig.applyAgreeText(statementConfig, agreeText);
            StatementConfig.applyTag(statementConfig, tag);
            StatementConfig.applyTimeoutMillis(statementConfig, timeoutMillis);
            StatementConfig.applyIconRes(statementConfig, iconRes);
            StatementConfig.applyLayoutRes(statementConfig, layoutRes);
            return statementConfig;
        }
    }

    /**
     * Each apply helper assigns one field on the given config and returns the same value, so it
     * can also be used inline where the assigned value is needed. A null config fails on the
     * assignment.
     */
    public static String applyDetailTitle(StatementConfig config, String detailTitle) {
        config.detailTitle = detailTitle;
        return detailTitle;
    }

    public static String applyTitle(StatementConfig config, String title) {
        config.title = title;
        return title;
    }

    public static String applyUserAgreementUrl(StatementConfig config, String userAgreementUrl) {
        config.userAgreementUrl = userAgreementUrl;
        return userAgreementUrl;
    }

    public static String applyPrivacyText(StatementConfig config, String privacyText) {
        config.privacyText = privacyText;
        return privacyText;
    }

    public static String applyContent(StatementConfig config, String content) {
        config.content = content;
        return content;
    }

    public static String applyAgreeText(StatementConfig config, String agreeText) {
        config.agreeText = agreeText;
        return agreeText;
    }

    public static String applyTag(StatementConfig config, String tag) {
        config.tag = tag;
        return tag;
    }

    public static String applyFooter(StatementConfig config, String footer) {
        config.footer = footer;
        return footer;
    }

    public static String applyAppName(StatementConfig config, String appName) {
        config.appName = appName;
        return appName;
    }

    public static String applyJumpText(StatementConfig config, String jumpText) {
        config.jumpText = jumpText;
        return jumpText;
    }

    public static String applyDisagreeText(StatementConfig config, String disagreeText) {
        config.disagreeText = disagreeText;
        return disagreeText;
    }

    public static String applyDetailText(StatementConfig config, String detailText) {
        config.detailText = detailText;
        return detailText;
    }

    public static String applyAgreementUrl(StatementConfig config, String agreementUrl) {
        config.agreementUrl = agreementUrl;
        return agreementUrl;
    }

    public static String applyPrivacyUrl(StatementConfig config, String privacyUrl) {
        config.privacyUrl = privacyUrl;
        return privacyUrl;
    }

    /**
     * The numeric apply helpers follow the same pattern, passing the primitive value through
     * unchanged with no range check.
     */
    public static long applyTimeoutMillis(StatementConfig config, long timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
        return timeoutMillis;
    }

    public static int applyLayoutRes(StatementConfig config, int layoutRes) {
        config.layoutRes = layoutRes;
        return layoutRes;
    }

    public static int applyIconRes(StatementConfig config, int iconRes) {
        config.iconRes = iconRes;
        return iconRes;
    }

    /**
     * Copies the flag as it is; enabled is only forced to true earlier, in withAppName.
     */
    public static boolean applyEnabled(StatementConfig config, boolean enabled) {
        config.enabled = enabled;
        return enabled;
    }
}
