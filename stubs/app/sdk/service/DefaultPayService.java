package app.sdk.service;

/** Stand-in for the mini-app SDK's default PayService, which the host's ServiceRegistry starts with. */
public class DefaultPayService implements PayService {
}
