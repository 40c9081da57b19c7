/*
 * Shows one knowledge package read from the launching intent: its name, its description, a list of
 * its knowledge entries and a will-count, with an invoke button. onCreate reads the package and
 * then runs initView, which stores its views in static fields of KnowledgePackageDetailViews. It
 * then runs initData, which checks user state only for the member package. For the member package,
 * loadUserState either starts a background load or shows the register-member panel.
 * invokeGetKnowledge shows a loading dialog, joins the entry iids into mIIDs and starts
 * KnowledgeInvokeCallback in the background.
 */
package com.iflytek.aimovie.widgets.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.core.ActivityNavigator;
import com.iflytek.aimovie.core.model.KnowledgePackage;
import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.adapter.KnowledgePackageAdapter;
import com.iflytek.aimovie.widgets.adapter.MessageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class KnowledgePackageDetailActivity extends BasePopActivity {
    LoadingDialog mDialog = null;
    private KnowledgePackage data = null;
    /**
     * Rebuilt from empty on each invoke as the entry iids joined by commas, with no trailing
     * comma.
     */
    String mIIDs = "";
    /**
     * True only when the package name equals the member_fre_pkg string. It decides whether the
     * register listener is attached and whether user state is loaded.
     */
    private Boolean mIfMemberCheck= false;

    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initView dereferences data throughout. The intent must
        // carry extras with a serializable KnowledgePackage under "data"; otherwise the calls on
        // it throw.
        data = (KnowledgePackage)getIntent().getExtras().getSerializable("data");
        setContentView(R.layout.knowledge_package_detail);
        initView();
        initData();
    }
    
    @Override
    protected void onDestroy() {
       super.onDestroy();
    }
    
    private void initView() {
        mDialog = new LoadingDialog(this);
        // data.name must be non-null, because equals is called on it.
        mIfMemberCheck = data.name.equals(this.getString(R.string.member_fre_pkg));

        KnowledgePackageDetailViews.mRegisterMemberPanel = findViewById(R.id.register_member_panel);
        KnowledgePackageDetailViews.mRegisterMember = findViewById(R.id.register_member);
        // Hidden by default. Only loadUserState makes it visible again, and only for the member
        // package.
        KnowledgePackageDetailViews.mRegisterMemberPanel.setVisibility(View.GONE);


        if (mIfMemberCheck) {
            KnowledgePackageDetailViews.mRegisterMember.setOnClickListener(new KnowledgePackageDetailClickListener(this));
        }
        KnowledgePackageDetailViews.txtPackageName = (TextView)findViewById(R.id.package_name_new);
        KnowledgePackageDetailViews.txtPackageName.setText(data.name);
        KnowledgePackageDetailViews.panel = findViewById(R.id.panel_new);
        KnowledgePackageAdapter.bindPackageView(KnowledgePackageDetailViews.panel, data, null); 
        KnowledgePackageDetailViews.txtPackageDes = (TextView)findViewById(R.id.package_des_new);
        KnowledgePackageDetailViews.txtPackageDes.setText(data.description);
        KnowledgePackageDetailViews.lstKnowledgeInfo = (ListView)findViewById(R.id.listview_knowledge_info_new);
        MessageAdapter adapter =
            new MessageAdapter(this, data.getKnowledgeInfos());
        KnowledgePackageDetailViews.lstKnowledgeInfo.setAdapter(adapter);
        KnowledgePackageDetailViews.btnInvoke = (Button)findViewById(R.id.invoke_new); 
        KnowledgePackageDetailViews.btnInvoke.setOnClickListener(new KnowledgePackageDetailInvokeClickListener(this));
        KnowledgePackageDetailViews.txtWillCount = (TextView)findViewById(R.id.will_count_new);
        KnowledgePackageDetailViews.txtNoKnowledge = (View)findViewById(R.id.knowledge_menufree);
        // Without knowledge, the no-knowledge view stays visible, the will-count text keeps its
        // layout value and invoke is disabled.
        if (data.hasKnowledge()) {
            KnowledgePackageDetailViews.txtNoKnowledge.setVisibility(View.GONE);
            // The pattern "0" prints no decimals, so a count of 12.0 shows as "12".
            DecimalFormat myformat = new DecimalFormat("0");  
            KnowledgePackageDetailViews.txtWillCount.setText(myformat.format(data.getWillCount()));
        } else {
            KnowledgePackageDetailViews.btnInvoke.setEnabled(false);
        }
    }
    
    private void initData() {
        // Check user state
        if (mIfMemberCheck) {
            loadUserState();
        }
    }

    /**
     * An empty user state with a non-empty login number starts a background load. An empty state
     * with an empty login number does nothing. A non-empty state that parseFlag rejects shows the
     * register panel.
     */
    private void loadUserState() {
        String userState  = this.getUserState();
        if (userState.equals("")) {
            String loginNum = this.getLoginNum();
            if (!loginNum.equals("")) {
                BackgroundTask.execute(new KnowledgeDetailLoadCallback(this));
            }
        } else if (!ActivityNavigator.parseFlag(getUserState())) {
            KnowledgePackageDetailViews.mRegisterMemberPanel.setVisibility(View.VISIBLE);
        }
    }
    
    public void invokeGetKnowledge(){
        mDialog.setMessage(this.getString(R.string.singerinfodetail_loadmsg_loginget));
        mDialog.show();
        // The cast needs getKnowledgeInfos to return an ArrayList at runtime; any other List type
        // throws ClassCastException.
        ArrayList<BeanConsumeInfo> infos = (ArrayList<BeanConsumeInfo>)data.getKnowledgeInfos();
        mIIDs = "";
        int count = infos.size();
        for (int i=0; i < count; i++) {
            BeanConsumeInfo info = infos.get(i);
            // A comma goes before every iid except the first. For iids 5, 7 and 9 the result is
            // "5,7,9"; an empty list leaves "".
            if (i != 0) {
                mIIDs = mIIDs + ","; 
            }
            mIIDs = mIIDs + info.iid;
        }
        BackgroundTask.execute(new KnowledgeInvokeCallback(this));
    }
}
