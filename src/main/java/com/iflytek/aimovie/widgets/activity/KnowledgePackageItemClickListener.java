/*
 * Opens the knowledge package detail screen for a tapped list item, passing the item's
 * KnowledgePackage under the key data and waiting for a result under REQUEST_KNOWLEDGE_DETAIL.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.iflytek.aimovie.core.RequestCodes;
import com.iflytek.aimovie.core.model.KnowledgePackage;

/**
 * 功能：知识包列表项的列表监听器   <br>
 * 
 */
final class KnowledgePackageItemClickListener implements OnClickListener
{
  final KnowledgePackageActivity activity;

  KnowledgePackageItemClickListener (KnowledgePackageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    // Each list item view must carry its KnowledgePackage as the view tag.
    KnowledgePackage knowledgePackage = (KnowledgePackage)v.getTag();

    Intent i = new Intent(this.activity, KnowledgePackageDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", knowledgePackage);
    i.putExtras(bundle);
    this.activity.startActivityForResult(i, RequestCodes.REQUEST_KNOWLEDGE_DETAIL);
  }
}
