/*
 * Holds one name and value pair added by ServiceRequest.addParam, together with the request that
 * owns it. toXml writes each pair as an attribute.
 */
package com.iflytek.aimovie.service.domain.request;

final class Parameter {
	/**
	 * 所属的ServiceRequest对象
	 */
	final ServiceRequest owner;

	public String name;
	/**
	 * May be null; toXml writes a null value as an empty string.
	 */
	public String value;

	public Parameter(ServiceRequest owner, String name, String value) {
		this.owner = owner;
		this.name = name;
		this.value = value;
	}

}
