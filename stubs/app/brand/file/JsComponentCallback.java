package app.brand.file;

/** Stand-in for the mini-app runtime's receiver that hands a native component's answer to the JS side. */
public interface JsComponentCallback extends ComponentCallback {

    void invoke(String result);
}
