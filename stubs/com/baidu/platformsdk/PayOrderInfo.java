package com.baidu.platformsdk;

/**
 * 百度支付订单的替身（stubs，非真实SDK）
 */
public class PayOrderInfo {
	private String serial;
	private String productName;
	private long cents;
	private String extInfo;
	private String cpUid;

	public void setCooperatorOrderSerial(String serial) {
		this.serial = serial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long cents) {
		this.cents = cents;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public void setCpUid(String cpUid) {
		this.cpUid = cpUid;
	}

	@Override
	public String toString() {
		return "serial=" + serial + ",cents=" + cents + ",cpUid=" + cpUid;
	}
}
