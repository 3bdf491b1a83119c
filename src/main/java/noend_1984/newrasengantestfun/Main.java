/*
 * Full-screen menu that hides the backgrounds of its four image buttons and opens a screen chosen
 * by the tapped view's id: the heroes, settings and test buttons start HeroesActivity,
 * SettingsActivity and TestActivity, and the info button finishes this activity.
 */
package noend_1984.newrasengantestfun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.util.ArrayList;

public class Main extends Activity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setButtons();
	}
	
	private void setButtons() {
		ArrayList<ImageButton> btns = new ArrayList<ImageButton>();
		btns.clear();
		btns.add((ImageButton)findViewById(R.id.btn_test2));
		btns.add((ImageButton)findViewById(R.id.btn_settings));
		btns.add((ImageButton)findViewById(R.id.btn_heroes));
		btns.add((ImageButton)findViewById(R.id.btn_info));	
		for(int i = 0; i<btns.size();i++){
			btns.get(i).getBackground().setAlpha(0);
		}
	}
	
	public void showWindow(View v){
		int id = v.getId();
		if(id==R.id.btn_info){
			this.finish();
		}else if(id==R.id.btn_heroes){
			Intent i_heroes = new Intent(this, HeroesActivity.class);
			startActivity(i_heroes);
		}else if(id==R.id.btn_settings){
			Intent i_settings = new Intent(this, SettingsActivity.class);
			startActivity(i_settings);
		}else if(id==R.id.btn_test2){
			// Only this launch is guarded; an exception from starting TestActivity is logged under
			// the tag "aaa" with an "error_main" prefix instead of escaping.
			try{
				Intent i_test = new Intent(this, TestActivity.class);
				startActivity(i_test);	
			}catch(Exception ex){
				Log.d("aaa","error_main" + ex.toString());
			}
		}
	}
}
