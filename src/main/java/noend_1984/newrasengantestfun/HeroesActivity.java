/*
 * Shows the character names from GameDb in a list, with a label naming the current order and three
 * buttons that re-sort it. onCreate sets up the views and fills the list, and sortCharacters maps
 * the pressed view's id to a sort code, queries GameDb again, replaces the list's adapter and
 * updates the label. The field my_sort holds that code, using GameDb's scheme of 1 strength, 2
 * dexterity, 3 intelligence and 0 alphabetic.
 */
package noend_1984.newrasengantestfun;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class HeroesActivity extends Activity {
	
	ListView heroes_list;
	GameDb db;
	ArrayList<String> my_characters = new ArrayList<String>();
	int my_sort=0;
	TextView tv_sort;
	ArrayList<Button> btns = new ArrayList<Button>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heroes_activity);
		heroes_list = (ListView)findViewById(R.id.heroes_list);
		db = new GameDb(this.getApplicationContext());
		tv_sort = (TextView)findViewById(R.id.tv_sort);
		// my_sort is still 0 on a new instance, so the first screen always shows the alphabetic
		// label and order.
		if(my_sort==1){
			tv_sort.setText(this.getText(R.string.str_order_strong));
		}
		else if(my_sort==2){
			tv_sort.setText(this.getText(R.string.str_order_dexterity));
		}
		else if(my_sort==3){
			tv_sort.setText(this.getText(R.string.str_order_intelligence));
		}
		else{
			tv_sort.setText(this.getText(R.string.str_order_alphabetic));
		}
		my_characters = db.getCharacters(my_sort);
		heroes_list.setAdapter(new ArrayAdapter<String>(this,R.layout.custom_list_row,R.id.item_name,my_characters));
		btns.add((Button)findViewById(R.id.btn_strong));
		btns.add((Button)findViewById(R.id.btn_dexterity));
		btns.add((Button)findViewById(R.id.btn_intelligence));
		setButtons();

	}
	
	public void setButtons(){
		for(int i = 0; i<btns.size();i++){
			// Alpha 0 makes each button's background drawable fully transparent, leaving its text
			// visible; it is applied again after every sort.
			btns.get(i).getBackground().setAlpha(0);
		}
	}

	public void sortCharacters(View v){
		int id = v.getId();
		if(id==R.id.btn_strong){
			my_sort = 1;
		}
		else if(id==R.id.btn_dexterity){
			my_sort = 2;
		}
		else if(id==R.id.btn_intelligence){
			my_sort = 3;
		}
		else{
			my_sort = 0;
		}
		my_characters = db.getCharacters(my_sort);
		heroes_list.setAdapter(new ArrayAdapter<String>(this,R.layout.custom_list_row,R.id.item_name,my_characters));
		if(my_sort==1){
			tv_sort.setText(this.getText(R.string.str_order_strong));
		}
		else if(my_sort==2){
			tv_sort.setText(this.getText(R.string.str_order_dexterity));
		}
		else if(my_sort==3){
			tv_sort.setText(this.getText(R.string.str_order_intelligence));
		}
		else{
			tv_sort.setText(this.getText(R.string.str_order_alphabetic));
		}
		setButtons();
	}
	
	

}
