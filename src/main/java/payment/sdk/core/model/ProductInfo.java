package payment.sdk.core.model;

/**
 * Part of an order (see OrderInfo); no field of it is read yet.
 */
public class ProductInfo {
}
