package core.feature.content.font;

/**
 * 字体大小变化的接收者。MainActivity calls onFontSizeChanged() on its fragments; the screens
 * that take the change under another name override that one, and each default hands the call on
 * to the next name, so whichever one an implementer overrides is reached.
 */
public interface FontSizeAware {

    default void onFontSizeChanged() {
        onTextScaleChanged();
    }

    default void onTextScaleChanged() {
        refreshChildren();
    }

    default void refreshChildren() {
        updateFontSize();
    }

    default void updateFontSize() {
    }
}
