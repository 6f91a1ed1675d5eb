package app.sdk.service;

/** Stand-in for the mini-app SDK's default BarcodeReader; the host's ServiceRegistry makes one and keeps none. */
public class DefaultBarcodeReader {
}
