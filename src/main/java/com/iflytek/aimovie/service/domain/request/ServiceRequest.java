/*
 * Base for every request in this package. Subclasses set methodCode and call addParam in their
 * constructors, and toXml writes the collected pairs as attributes of one methodParameter element.
 * A subclass may call setCacheTemp or setCacheNormal to bind a DataCache and key. Callers can then
 * read an earlier result with getCached and store a successful one with saveResponse. writeExtra
 * lets a subclass add content inside the element before it is closed.
 */
package com.iflytek.aimovie.service.domain.request;

import android.content.Context;
import android.util.Xml;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlSerializer;

import local.cache.disk.DataCache;

import com.iflytek.aimovie.service.domain.parser.BaseResponse;
import com.iflytek.aimovie.util.Logger;

/**
 * 网络请求基类
 * 
 */
public class ServiceRequest {

	/**
	 * Stays null until setCache runs, which assigns it together with context and cacheKey.
	 */
	protected DataCache cache = null;

	protected String cacheKey;

	private Context context;

	/**
	 * Subclasses assign this in their constructors; nothing in this class checks that it has been
	 * set.
	 */
	public String methodCode = null;

	/**
	 * Created on the first addParam, so it stays null for a request with no parameters. Insertion
	 * order is the attribute order in toXml.
	 */
	private ArrayList parameters = null;

	public ServiceRequest() {
	}

	public ServiceRequest(String code) {
		methodCode = code;
	}

	/**
	 * 缓存请求结果
	 * 
	 * @param context
	 * @param _cacheKey
	 *            如果不一致，则无法获取或者存储缓存结果 ，必填字段
	 * @param cacheName
	 *            缓存文件名，为空时使用默认缓存
	 */
	private void setCache(Context context, String _cacheKey, String cacheName) {
		// context and key are stored before the check, so an empty key still leaves them set.
		// getCached then returns null because it checks the key again.
		this.context = context;
		this.cacheKey = _cacheKey;
		if (cacheKey == null || cacheKey.equals(""))
			throw new RuntimeException("cacheKey is null.");

		if (cacheName == null || cacheName.equals(""))
			cache = DataCache.get(this.context);
		else
			cache = DataCache.get(this.context, cacheName);
	}

	/**
	 * 获取缓存结果
	 * 
	 */
	public final Object getCached() {
		// Checks context and key rather than cache, because setCache assigns all three together.
		if (context != null && cacheKey != null && !cacheKey.equals("")) {
			return cache.getAsObject(cacheKey);
		}
		return null;
	}

	/**
	 * 用于getCached接口，网络接口临时的结果，缓存文件为aimovie_temp
	 * 
	 * @param _cacheKey
	 */
	protected final void setCacheTemp(Context context, String _cacheKey) {
		Logger.logInfo("acache", "setCacheTemp:" + _cacheKey);
		setCache(context, _cacheKey, "aimovie_temp");
	}

	/**
	 * 用于getCached接口，网络接口全局结果，使用默认缓存文件
	 * 
	 * @param _cacheKey
	 */
	protected final void setCacheNormal(Context context, String _cacheKey) {
		Logger.logInfo("acache", "setCacheNormal:" + _cacheKey);
		setCache(context, _cacheKey, null);
	}

	/**
	 * 保存网络接口结果
	 * 
	 * @param response
	 *            请求的返回结果
	 */
	public void saveResponse(BaseResponse response) {
		// Only successful responses are stored, so a failed call never replaces an earlier cached
		// result.
		if (cache != null && cacheKey != null && response.isSuccess()) {
			cache.put(cacheKey, response);
		}
	}

	/**
	 * 添加参数
	 * 
	 * @param key
	 * @param value
	 */
	public final void addParam(String key, String value) {
		if (parameters == null) {
			parameters = new ArrayList();
		}
		// Keys are not merged: each call appends a new pair, even if the name is already present.
		parameters.add(new Parameter(this, key, value));
	}

	/**
	 * 设置子类的额外序列化操作
	 * 
	 * @param serializer
	 */
	protected void writeExtra(XmlSerializer serializer) {
	}

	/**
	 * 组装xml字符串
	 * 
	 * @return
	 */
	public final String toXml() {
		StringWriter writer = new StringWriter();
		XmlSerializer serializer = Xml.newSerializer();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			// Each parameter becomes an attribute of this single element rather than a child tag.
			serializer.startTag("", "methodParameter");

			if (parameters != null) {
				for (Iterator iterator = parameters.iterator(); iterator
						.hasNext();) {
					Parameter param = (Parameter) iterator.next();
					String value = param.value;
					// A null value becomes an empty attribute, so the serializer is never handed
					// null.
					if (value == null) {
						value = "";
					}
					serializer.attribute("", param.name, value);
				}
			}

			/**
			 * 子类通过 writeExtra(XmlSerializer)来写入特殊Tag
			 * 
			 */
			writeExtra(serializer);

			serializer.endTag("", "methodParameter");
			serializer.endDocument();
		} catch (Exception e) {
			// A failure fails the call, so that no partly written request is sent.
			throw new RuntimeException(e);
		}
		String s = writer.toString();
		// Drops everything up to the first '>', which is the XML declaration that startDocument
		// wrote. For example, '<?xml ... ?><methodParameter a="1" />' becomes '<methodParameter
		// a="1" />'.
		s = s.substring(s.indexOf(">") + 1);
		return s;
	}
}
