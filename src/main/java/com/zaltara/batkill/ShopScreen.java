/*
 * Fills the shop list with the three item texts from string resources and hands them to
 * CustomeAdapter with the purchase_list_layout row, which draws each row and handles its buy
 * button. The list order matters: GameLayer's buyItem reaches the same purchases by positions 0, 1
 * and 2.
 */
package com.zaltara.batkill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the three items for sale (bomb, health, coin, in CustomeAdapter's order); back returns to
 * MainMenu and finishes this screen.
 */
public class ShopScreen extends Activity {

	ListView list_products;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_screen);

		ArrayList<String> items = new ArrayList<String>();
		items.add(getString(R.string.buyitem_text1));
		items.add(getString(R.string.buyitem_text2));
		items.add(getString(R.string.buyitem_text3));
		list_products = (ListView) findViewById(R.id.list_products);
		list_products.setAdapter(new CustomeAdapter<String>(this, R.layout.purchase_list_layout, items));
	}

	/**
	 * Any key other than back returns false without reaching the superclass handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(ShopScreen.this, MainMenu.class);
			startActivity(i);
			finish();
			return true;
		}
		return false;
	}

}
