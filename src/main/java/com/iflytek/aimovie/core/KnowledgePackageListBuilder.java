/*
 * Turns a flat list of consume records into display packages in two passes. The first pass groups
 * records by rule type and collects the pending ones. The second pass fills each package's button
 * text from the summed cost of its pending records.
 */
package com.iflytek.aimovie.core;

import android.content.Context;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.model.KnowledgePackage;
import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Groups knowledge records (9102) into one package per rule type, in the order the types first appear. A
 * package holds the records not yet exchanged (consumeStatus "0"); its button shows their coins.
 */
public final class KnowledgePackageListBuilder {
	private final Context context;
	private final ArrayList<BeanConsumeInfo> infos;

	public KnowledgePackageListBuilder(Context context, ArrayList<BeanConsumeInfo> infos) {
		this.context = context;
		this.infos = infos;
	}

	public Collection<KnowledgePackage> build() {
		// LinkedHashMap keeps the packages in the order their rule types first appear in infos.
		LinkedHashMap<String, KnowledgePackage> packages = new LinkedHashMap<String, KnowledgePackage>();
		for (BeanConsumeInfo info : infos) {
			KnowledgePackage pack = packages.get(info.ruleType);
			// A package is created for every rule type seen, even when all its records are already
			// exchanged. Such a package appears with no records and a count of 0.
			if (pack == null) {
				pack = new KnowledgePackage();
				pack.name = info.ruleType;
				pack.title = info.ruleType;
				pack.description = info.remark;
				packages.put(info.ruleType, pack);
			}
			// Only records whose status is exactly "0" are collected. A null status never matches.
			if ("0".equals(info.consumeStatus)) {
				pack.getKnowledgeInfos().add(info);
			}
		}
		for (KnowledgePackage pack : packages.values()) {
			// DecimalFormat("0") rounds the float sum to a whole number. For example, costs "2.4"
			// and "0.3" sum to 2.7, which shows as "3".
			pack.typeName = context.getString(R.string.m_knowledge_will_format, new DecimalFormat("0").format(pack.getWillCount()));
		}
		// Returns the map's values view, in first-appearance order.
		return packages.values();
	}
}
