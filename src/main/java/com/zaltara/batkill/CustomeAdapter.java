/*
 * Shows the in-app shop items as list rows and turns a tap on a row's buy button into an in-app
 * billing purchase request. The constructor starts BillingService and registers
 * mTransactionHandler as the completion handler before any row is tapped. buyItem sends the
 * product name to BillingHelper and stores a code in productid. When the handler sees a purchased
 * transaction, showItem uses that code to raise the matching total through datahelper. productid
 * is a single field, so only the most recent request is remembered.
 */
package com.zaltara.batkill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltara.database.datahelper;
import com.zaltara.inapp.test.BillingHelper;
import com.zaltara.inapp.test.BillingService;

import java.util.ArrayList;

public class CustomeAdapter<T> extends ArrayAdapter<T> {
	Context ctx;
	/**
	 * Row icons are picked by list position, so the list must hold at most three items; getView
	 * for position 3 or higher would index past this array.
	 */
	int[] myImageList ={R.drawable.ic_bomb,R.drawable.ic_heart,R.drawable.ic_coin};
	ArrayList<T> items =new ArrayList<T>();
	Button btn_buyitem;
	ImageView iv_logo;
	TextView text_buyitem;
	Typeface font;
	datahelper dh;
	/**
	 * Holds 1, 2 or 3, set by buyItem and read by showItem; it stays 0 until a purchase is
	 * requested, and then showItem changes nothing.
	 */
	int productid;

	public CustomeAdapter(Context context, int textViewResourceId,
			ArrayList<T> objects) {
		super(context, textViewResourceId, objects);
		ctx=context;
		items=objects;
		dh=new datahelper(ctx);
		font = Typeface.createFromAsset(ctx.getAssets(), "Caribbean.ttf");
		// The service is started and the handler registered here, so that completion messages can
		// reach this adapter whatever row is tapped later.
		Intent ServiceIntent=new Intent(ctx,BillingService.class);
		ctx.startService(ServiceIntent);
		BillingHelper.setCompletedHandler(mTransactionHandler);
	}
	
	@Override
	public View getView(final int position,  View convertView,  ViewGroup parent) {
		LayoutInflater inflater=LayoutInflater.from(ctx);
		// A new row is inflated on every call and convertView is ignored, so the button, text and
		// icon fields always point at the last row built.
		View row=inflater.inflate(R.layout.purchase_list_layout, null);
		btn_buyitem=(Button)row.findViewById(R.id.btn_buy);
		text_buyitem=(TextView)row.findViewById(R.id.text_description);
		text_buyitem.setTypeface(font);
		text_buyitem.setText(items.get(position).toString());
		iv_logo=(ImageView)row.findViewById(R.id.iv_item);
		iv_logo.setImageResource(myImageList[position]);
		
		// position is final so that each listener keeps its own row's index rather than the shared
		// fields.
		btn_buyitem.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				buyItem(position);
			}
		});
		
		
		return row;
	}

	/** Asks billing for the item at position: 0 bomb, 1 health, 2 coin. */
	public void buyItem(int position) {
		// The three checks are independent: a position outside 0 to 2 requests nothing, and when
		// billing is unsupported productid keeps its earlier value.
		if(position==0) {
			if(BillingHelper.isBillingSupported()){
				BillingHelper.requestPurchase(ctx, "batkill_bomb");
				productid=1;
			}
			else{
				Log.i("Android BillingService","Can't purchase on this device");
			}
		}
		if(position==1) {
			if(BillingHelper.isBillingSupported()){
				BillingHelper.requestPurchase(ctx, "batkill_health");
				productid=2;
			}
			else{
				Log.i("Android BillingService","Can't purchase on this device");
			}	
			}
		if(position==2) {
			if(BillingHelper.isBillingSupported()){
				BillingHelper.requestPurchase(ctx, "batkill_coin");
				productid=3;
			}
			else{
				Log.i("Android BillingService","Can't purchase on this device");
			}
			
			}
	}
	 /**
	  * Handles BillingHelper's completion message; only a purchased state in latestPurchase leads
	  * to showItem, while other states are only logged.
	  */
	 public Handler mTransactionHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				Log.i("Android BillingService","Transaction complete");
				    Log.i("Android BillingService","Transaction status: "+BillingHelper.latestPurchase.purchaseState);
				    Log.i("Android BillingService","Item purchased is: "+BillingHelper.latestPurchase.productId);
				    if(BillingHelper.latestPurchase.isPurchased()){
				    	showItem();
				    }
			}
	 };
	 private void showItem(){
		 // Each branch opens the database, performs one update and closes it again, so no
		 // connection stays open between purchases.
		 if(productid==1){
		 dh.open();
		 dh.update_bombs_total();
		 dh.close();
		 }
		 else
			 if(productid==2){
				 dh.open();
				 dh.update_helth_total();
				 dh.close();
			 }
			 else
				if(productid==3) {
				dh.open();
				dh.update_bonuspoints_total();
				dh.close();
				 }
		 
	 }
}
