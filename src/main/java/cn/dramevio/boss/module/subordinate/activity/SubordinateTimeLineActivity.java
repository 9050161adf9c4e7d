/*
 * Shows a subordinate's timeline as a paged list filtered by module and time-period spinners.
 * onCreate reads the user id and name from the launch extras, sets up the list and the module
 * spinner, then calls refresh, which turns the spinner positions into query parameters for the
 * presenter. The presenter answers through setTime, setData and setError, and setTime fills the
 * time spinner from a JSON array that refresh later reads by position. The isChangeAdapter flag,
 * shared with the item-selected listener, keeps the selection event fired by installing a new
 * spinner adapter from starting a second refresh.
 */
package cn.dramevio.boss.module.subordinate.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.views.TimeLineView;
import cn.dramevio.boss.module.subordinate.adapter.SubordinateTimeLineAdapter;
import cn.dramevio.boss.module.subordinate.presenter.SubordinateTimeLinePresenter;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

@RequiresPresenter(SubordinateTimeLinePresenter.class)
public class SubordinateTimeLineActivity extends BaseActivity<SubordinateTimeLinePresenter>  implements TimeLineView {
    public static final String NAME="name";
    public static final String USERID ="user_id";
    public static final String TIME ="";
    public static final String MODULE ="module";

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Bind(R.id.multi_state_view)
    XMultiStateView multiStateView;

    @Bind(R.id.sp_candidate)
    MaterialSpinner mSpCandidate;

    @Bind(R.id.sp_customer)
    MaterialSpinner spCustomer;

    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    @Bind(R.id.sp_module)
    MaterialSpinner mSpModule;

    @Bind(R.id.sp_time)
    MaterialSpinner mSpTime;
    private String CustomerName;
    private SubordinateTimeLineAdapter adapter;
    /**
     * moduleIDs and moduleNames are loaded from parallel resource arrays, and index i of moduleIDs
     * matches module spinner position i+1.
     */
    private String[] moduleIDs;
    private String[] moduleNames;
    /**
     * Holds the periods last passed to setTime, whose elements are read for "begin", "end",
     * "date_type" and "date".
     */
    JSONArray times;
    boolean isChangeAdapter=false;

    @State
    String curUserId=null;
    @State String curModuleID=null;
    @State String curBeginTime;
    @State String curEndTime;
    /**
     * A time position taken from the extras; it is applied once to the time spinner when the
     * periods arrive and is then cleared.
     */
    Integer timePosition=null;

    final void refresh(){
        // position 0 of each spinner is the "all" entry
        int position=mSpModule.getSelectedItemPosition()-1;
        if(position==-1)
            curModuleID="0";
        else
            curModuleID=moduleIDs[position];

        int p2=mSpTime.getSelectedItemPosition()-1;
        // When no period is selected or no periods are loaded yet, begin and end are passed to the
        // presenter as null.
        if(p2<0||times==null) {
            curBeginTime=null;
            curEndTime=null;
        }else {
            curBeginTime=times.optJSONObject(p2).optString("begin");
            curEndTime=times.optJSONObject(p2).optString("end");
        }
        // The refresh indicator stays on until setData or setError turns it off.
        recyclerview.getSwipeToRefresh().setRefreshing(true);
        getPresenter().setParams(curUserId,curModuleID,curBeginTime,curEndTime);
    }
    AdapterView.OnItemSelectedListener onItemSelectedListener=new SubordinateTimeLineItemSelectedListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_subordinate_performance);

        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Both the user id and the name keys are required, and a missing one stops the activity
        // with a RuntimeException.
        if (extras == null || !extras.containsKey(USERID)||!extras.containsKey(NAME)) {
            throw new RuntimeException("CompanyInfoActivity must input bundle with ('COMPANY_ID'||'USERID') && 'NAME'");
        }else {
            if(extras.containsKey(USERID))
                curUserId=extras.getString(USERID);
            if(extras.containsKey(MODULE)){
                curModuleID=extras.getString(MODULE);
                // A time position is read only when a module was given and that module is not "0".
                if(extras.containsKey(TIME)&&!TextUtils.equals("0",curModuleID))
                    timePosition=extras.getInt(TIME);
            }
            CustomerName=extras.getString(NAME);

            setSupportActionBar(mToolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(CustomerName);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerDecoration(this));

        adapter = new SubordinateTimeLineAdapter();
        adapter.setOnLoadListener(()->getPresenter().loadMore());
        recyclerview.setAdapter(adapter);
        recyclerview.setRefreshListener(()->getPresenter().refresh());
        adapter.setName(CustomerName);
        ArrayAdapter<String>arrayAdapter;
        moduleIDs=getResources().getStringArray(R.array.subordinate_module_id);
        moduleNames=getResources().getStringArray(R.array.subordinate_module_name);
        arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, moduleNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set just before setAdapter so the listener skips the one selection event that installing
        // the new adapter triggers.
        if(!isChangeAdapter)
            isChangeAdapter=true;
        mSpModule.setAdapter(arrayAdapter);
        // Preselects the module passed in the extras, and the +1 offset matches the -1 in refresh.
        for(int i=0;i<moduleIDs.length;i++)
            if(TextUtils.equals(curModuleID,moduleIDs[i]))
                mSpModule.setSelection(i+1);
        mSpCandidate.setVisibility(View.GONE);
        spCustomer.setVisibility(View.GONE);
        mSpModule.setOnItemSelectedListener(onItemSelectedListener);
        mSpCandidate.setOnItemSelectedListener(onItemSelectedListener);
        mSpTime.setOnItemSelectedListener(onItemSelectedListener);
        // Sends the first query with the preselected module, with no time range because no periods
        // are loaded yet.
        refresh();
        // Retry puts the view back into loading and asks the presenter to refresh without
        // re-reading the spinners.
        multiStateView.setOnTapToRetryClickListener(view -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    @Override
    public void setCustomer(JSONArray customers) {

    }

    @Override
    public void setUser(JSONArray users) {

    }

    @Override
    public void setData(JSONArray data, int isend) {
        adapter.loadComplete();
        adapter.changeData(data);
        // isend is compared as a total count: with 20 items shown and isend 35, more pages can
        // load, and at 35 or more, loading stops.
        if (adapter.getContentItemCount() < isend) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }

    @Override
    public void setError(Throwable throwable) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView,throwable);
    }

    @Override
    public void setTime(JSONArray obj) {
        times=obj;
        if(times!=null) {
            String[] timeName = new String[obj.length()];
            for(int i=0;i<obj.length();i++){
                // A date_type of "1" marks the whole-period entry, which gets the total label.
                // Other entries use their date and get the month suffix when it is shorter than
                // four characters, so "3" becomes "3月".
                if(TextUtils.equals(obj.optJSONObject(i).optString("date_type"),"1"))
                    timeName[i]=getString(R.string.subordinate_time_total);
                else {
                    String name=obj.optJSONObject(i).optString("date");
                    if(name.length()<4)
                        name+="月";
                    timeName[i] =name;
                }
            }
            ArrayAdapter<String>arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, timeName);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if(!isChangeAdapter)
                isChangeAdapter=true;
            mSpTime.setAdapter(arrayAdapter);
            // The requested position is applied only while it is below the entry count, shifted by
            // one like the module spinner. It is then cleared so that later period lists keep the
            // user's own choice.
            if(timePosition!=null&&arrayAdapter.getCount()>timePosition) {
                mSpTime.setSelection(timePosition+1);
                timePosition=null;
            }
        }
    }
}
