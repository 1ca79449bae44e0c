/*
 * Lists stored records and lets the user act on them. Each resume reloads the list from AppStorage
 * with the default filter, turning every RecordItem into a row map for RowAdapter plus a JSONArray
 * copy. Resume also sets an AppSettings flag that onStop and onDestroy clear. Four buttons share
 * RecordsButtonClickListener, told apart by an index, and showConfirmDialog builds a popup whose
 * buttons pass the record's title, path or type to DialogButtonClickListener.
 */
package com.telnoro.xciptv;

import ui.RowAdapter;
import ui.DialogDismissListener;
import ui.MenuItemClickListener;
import ui.RecordsButtonClickListener;
import ui.DialogButtonClickListener;

import data.AppStorage;

import model.RecordItem;

import settings.AppSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import stringkit.StringDecoder;

public class RecordsActivity extends Activity {

	
	public final RecordsActivity self = this;
    public String recordName, recordUrl,recordPath, recordStatus, recordDate;

    public ListView recordsList;
    public JSONArray recordsJson;
    public SharedPreferences prefs;
    public ArrayList records = new ArrayList();
    public AppStorage recordsDb;
    public ArrayList rows;
    public Button backButton,deleteButton, actionButton, playButton;


    /**
     * The filter that onResume passes to loadRecords every time.
     */
    public String defaultFilter = StringDecoder.decode("ScKit-cd88721d718e689fbb881a40c11a8840", "ScKit-5abb64de0abd51a5");
   	  
	
	
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_records);

		ImageView background = findViewById(R.id.mainbg);

        if(Methods.isPlayerMode(self)){
        	background.setBackgroundResource(R.drawable.ic_background_hk);
        }else{
        	background.setBackgroundResource(R.drawable.bg_backup);
        }
			
        prefs = self.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        recordsList = findViewById(R.id.recordslist);

        recordsDb = new AppStorage(self,3);
       
        actionButton = findViewById(R.id.btn_downloading);
        playButton = findViewById(R.id.btn_recorded);
        deleteButton = findViewById(R.id.btn_delete);
        backButton = findViewById(R.id.btn_back);

        // The four listeners differ only in their index, 0 to 3, and each one also receives this
        // activity.
        actionButton.setOnClickListener(new RecordsButtonClickListener(this,0));
        playButton.setOnClickListener(new RecordsButtonClickListener(this,1));
        deleteButton.setOnClickListener(new RecordsButtonClickListener(this,2));
        backButton.setOnClickListener(new RecordsButtonClickListener(this,3));

    }



    @Override
    public final void onResume(){
        super.onResume();

        // Reloading on every resume makes the list reflect storage each time the screen returns to
        // the foreground.
        loadRecords(defaultFilter);

        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-1c397a071dbb278af8d523204bbf1d93dd3f4826aa5ccf088090bb2a17478691", "ScKit-dd4a06e6ecc83304"), true);

    }


    /**
     * Replaces everything at once: the old records list is cleared, then swapped for the query
     * result, and rows and the adapter are rebuilt. An empty result gives an empty list rather
     * than an error.
     */
    public final void loadRecords(String value){

        records.clear();

        records = recordsDb.query(value);
        rows = new ArrayList();
        // Each element must be a RecordItem, or the cast throws. It becomes a map holding its id,
        // name, url, path, type, status and date, so three stored records give three rows and a
        // JSONArray of three objects.
        for(int i =0 ; i < records.size() ; i++){
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode("ScKit-f229a71a36bcadfb05c43307e6c56e40", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).id);
            map.put(StringDecoder.decode("ScKit-c74c398382fc051f9a566f8aa04a013f", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).name);
            map.put(StringDecoder.decode("ScKit-646622a37393e83ed91310f1212ec330", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).url);
            map.put(StringDecoder.decode("ScKit-576d823e8559cd7c26d7fc3716026d7d", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).path);
            map.put(StringDecoder.decode("ScKit-d983683934fd3ae80cee334f57876e2d", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).type);
            map.put(StringDecoder.decode("ScKit-a9591cb91911fa5938c932b701c600cf", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).status);
            map.put(StringDecoder.decode("ScKit-deb37bfb5c9155c8c59d1c01cd7b06f6", "ScKit-5abb64de0abd51a5"), ((RecordItem) records.get(i)).date);

		    rows.add(map);
			
        }
        
        this.recordsJson = new JSONArray(rows);

		RowAdapter adapter = new RowAdapter(5,this, rows);


		recordsList.setAdapter(adapter);
		// Focus moves to the list after each reload, so remote or key navigation starts there.
		recordsList.requestFocus();

		recordsList.setOnItemClickListener(new MenuItemClickListener(this,2));


    }


    /**
     * type must be non-null because equals is called on it. setView after create is allowed as
     * long as it comes before show.
     */
    public final void showConfirmDialog(final String title, final String path, final String type){

        final AlertDialog.Builder builder;
        final AlertDialog dialog;
        final View dialogView ;
        Button confirmButton,updateButton,cancelButton;

        builder = new AlertDialog.Builder(self);
        dialogView = LayoutInflater.from(self).inflate(R.layout.popup_record, null);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-71369378c8f7248fa115b605c65255dc", "ScKit-dd4a06e6ecc83304"))));
        dialog.setView(dialogView);

        confirmButton = dialogView.findViewById(R.id.btn_confirm);
        updateButton = dialogView.findViewById(R.id.btn_update);
        cancelButton = dialogView.findViewById(R.id.btn_cancel);

        // One type hides the update button and another relabels it; any other type leaves the
        // button as laid out.
        if(type.equals(StringDecoder.decode("ScKit-3154785c3896a070478db2eb5fc2bed2", "ScKit-dd4a06e6ecc83304"))){
            updateButton.setVisibility(View.GONE);
        }

        if(type.equals(StringDecoder.decode("ScKit-c4644538e99b065e6e6183d88505f39a", "ScKit-dd4a06e6ecc83304"))){
            updateButton.setText(StringDecoder.decode("ScKit-0ffefcef4513a44ddbce29adaf1be2ea", "ScKit-dd4a06e6ecc83304"));

        }

        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 6));
        // Confirm receives title then path with index 0, while update receives type then title
        // with index 1.
        confirmButton.setOnClickListener(new DialogButtonClickListener(self, title, path,dialog,0));
        updateButton.setOnClickListener(new DialogButtonClickListener(self, type, title, dialog,1));

        dialog.show();

    }


    @Override
    public final void onStop(){
        super.onStop();
        // The flag is cleared on stop rather than on pause, so it stays true while the screen is
        // paused but still visible.
        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-1c397a071dbb278af8d523204bbf1d93dd3f4826aa5ccf088090bb2a17478691", "ScKit-dd4a06e6ecc83304"), false);
    }

	
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.getInstance().setFlag(StringDecoder.decode("ScKit-1c397a071dbb278af8d523204bbf1d93dd3f4826aa5ccf088090bb2a17478691", "ScKit-dd4a06e6ecc83304"), false);
    }


}
