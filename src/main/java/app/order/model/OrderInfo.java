/*
 * Mutable order record of identifiers, contact, product and payer details and a status; each
 * longer constructor delegates to the four-identifier one, then sets type and version or quantity.
 */
package app.order.model;

import payment.sdk.core.model.ContactInfo;
import payment.sdk.core.model.PayerInfo;
import payment.sdk.core.model.ProductInfo;

public class OrderInfo {	
	public String orderId, userId,productId,token;
	
	/**
	 * Every new order starts as STATUS_NORMAL; no constructor changes it.
	 */
	public Status status = Status.STATUS_NORMAL;
	public String phone, email;
	/**
	 * Stays "1" unless the String-version constructor replaces it.
	 */
	public String version = "1";
	public int quantity;
	public String name;
	public int type;
	public int code;
	public ContactInfo contact;
	public ProductInfo product;
	public PayerInfo payer;
	
	public OrderInfo(String orderId, String userId, String productId,
			String token, int i, String string) {
		this(orderId,userId,productId,token);		
		this.type = i;
		this.version = string;
	}

	/**
	 * Sets only the four identifiers; numeric fields stay 0 and object fields null.
	 */
	public OrderInfo(String orderId, String userId, String productId,
			String token) {
		this.orderId = orderId;
		this.userId = userId;
		this.productId = productId;
		this.token = token;
	}

	public OrderInfo(String orderId, String userId, String productId,
			String token, int count, int phoneType) {
		this(orderId,userId,productId,token);	
		this.quantity = count;
	}

	public void setPayer(PayerInfo payerInfo) {
		this.payer = payerInfo;
		
	}

	public enum Status{
		STATUS_NORMAL,
		STATUS_NOT_LOGIN,
		STATUS_NOT_PAY
	}
	
}
