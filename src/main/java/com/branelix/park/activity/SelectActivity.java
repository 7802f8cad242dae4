/*
 * A list picker that returns the chosen string or strings to the caller. The caller passes a
 * Serializable ArrayList under "strlist", the result code as a string under "resultCode" and,
 * optionally, "isMultipleChoices". In single mode, the adapter's click callback returns the tapped
 * value at once. In multiple mode, checkList holds a "0" or "1" flag per row, and the confirm
 * button joins the flagged entries with commas. Cancel finishes with no result set.
 */
package com.branelix.park.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.branelix.park.R;
import com.branelix.park.adapter.selectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends Activity {
	public static final String PreIntentPutDataKey = "strlist";
	public static final String PreIntentPutResultCodeKey = "resultCode";
	public static final String AfterIntentPutKey = "str";
	private Context context;
	private String isMultipleChoices;
	private int resultCode;
	/**
	 * Parallel to strlist, with one "0"/"1" flag per index. It is handed to the adapter, which is
	 * expected to update it on selection.
	 */
	private List<String> checkList = new ArrayList<String>();
	private ArrayList<String> strlist;
	private View mm_queDing;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		context = this;
		
		isMultipleChoices = getIntent().getStringExtra("isMultipleChoices"); 
		if(isMultipleChoices == null){
			// A missing flag means single choice. Only the exact string "1" enables multiple
			// choice.
			isMultipleChoices = "0";
		}
		Intent intent = getIntent();
		strlist = (ArrayList<String>) intent.getSerializableExtra(PreIntentPutDataKey);
		// The extra must be a decimal string; a missing or non-numeric value makes parseInt throw.
		// The parsed number is later sent back as setResult's result code.
		resultCode = Integer.parseInt(intent.getStringExtra(PreIntentPutResultCodeKey));
		findViewById(R.id.mm_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		get_mm_list_data();
	}

	public void get_mm_list_data(){
		// Resets to one "0" per entry, so indexes match strlist before the adapter uses the list.
		checkList.clear();
		for (int i = 0; i < strlist.size(); i++) {
			checkList.add("0");
		}
		selectAdapter adapter = new selectAdapter(strlist, context,checkList,isMultipleChoices);
		ListView v = (ListView) findViewById(R.id.mmlissstvioew);
		v.setAdapter(adapter);
		
		adapter.setOnClickListener(new selectAdapter.OnClickListener() {
			@Override
			public void onClickListener(String value) {
				Intent intent = new Intent();
				intent.putExtra(AfterIntentPutKey, value);
				setResult(resultCode, intent);
				finish();
			}
		});
		
		if(isMultipleChoices.equals("1")){
			mm_queDing = findViewById(R.id.mm_queDing);
			mm_queDing.setVisibility(View.VISIBLE);
			mm_queDing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Worked example: entries [A, null, C] with flags [1, 1, 0] build "A," then
					// "A,,", and the final trim gives "A,". With nothing checked, the result is ""
					// and no trim happens.
					String s = "";
					for (int i = 0; i < checkList.size(); i++) {
						if(checkList.get(i).equals("1")){
							s = s + (strlist.get(i) == null? "": strlist.get(i)) +",";
						}
					}
					if(s.indexOf(",") != -1){
						s = s.substring(0,(s.length() - 1));
					}
					Intent intent = new Intent();
					intent.putExtra(AfterIntentPutKey, s);
					setResult(resultCode, intent);
					finish();
				}
			});
		}
	}
}
