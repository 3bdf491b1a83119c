/*
 * Drives the quiz screen as a thirteen-step wizard keyed by question_nr. Step 1 shows an intro
 * panel, step 2 collects age, height and weight, steps 3 to 12 show the ten questions of a Test,
 * and step 13 shows the result of Test.getSimilarTo. The layout's buttons call changeQuestion to
 * move between steps and changeValue to adjust the current numbers. Both save or load state on the
 * Question objects and then redraw through showLayout and showText. Preferences choose metric or
 * US units and whether a click sound plays.
 */
package noend_1984.newrasengantestfun;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class TestActivity extends Activity {
    ImageView  btn_next, btn_prev, iv_fan2, iv_first_answer, iv_second_answer, iv_third_answer;
    RelativeLayout rl1, rl2, rl3, rl4;
    ImageButton btn_decrease_old, btn_increase_old, btn_decrease_tall, btn_increase_tall, btn_decrease_weight, btn_increase_weight,
            btn_decrease_first_answer, btn_decrease_second_answer, btn_decrease_third_answer,
            btn_increase_first_answer, btn_increase_second_answer, btn_increase_third_answer, btn_go_to_main;
    TextView tv_old, tv_tall, tv_weight, tv_tall_question, tv_weight_question;
    TextView tv_question, tv_first_answer, tv_second_answer, tv_third_answer;
    TextView tv_first_text_answer, tv_second_text_answer, tv_third_text_answer, tv_you_are_like;
    /**
     * Units follow metrics: cm and kg when true, inches and US pounds otherwise. Step 13 converts
     * them to metric in place.
     */
    double old, tall, weight;
    /**
     * The three answer counters hold the values of the question on screen and are copied to and
     * from its Question on each navigation. question_nr is the wizard step, 1 to 13.
     */
    int first_answer, second_answer, third_answer, question_nr;
    Test test;
    boolean metrics;
    DecimalFormat df = new DecimalFormat("##0");
    /**
     * While non-empty, this locks the fourth-answer checkbox: showText disables it on every
     * question except one whose stored fourth answer is 1.
     */
    String want_to_be_character = "";
    CheckBox answer_d;
    InterstitialAd mInterstitialAd;

    RadioButton rb_shemale;
    RadioGroup rg_gender, rg_color;

    /**
     * One player is shared by every click and started only when sound is true. It is created in
     * onCreate and released in onDestroy.
     */
    MediaPlayer mp;
    boolean sound;

    /**
     * The Test is built before any view is filled, so showText can read its questions. Views are
     * wired here on SDK up to Jelly Bean and in onStart on later versions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);

        try{
            question_nr = 1;
            test = new Test(getApplicationContext());

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

            metrics = sp.getBoolean("prefMetrics", false);
            sound = sp.getBoolean("prefSound", true);

            old = 15;
            // Defaults follow the unit preference, since step 2 shows them as they are and step 13
            // converts only non-metric values.
            if(metrics){
                tall = 160; //cm
                weight = 65; //kg
            }else{
                tall = 60; //inch
                weight = 140; //US lb
            }

            mp = MediaPlayer.create(getApplicationContext(), R.raw.sound);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
                assignToVariables();
                setButtons();
                showLayout();
                showText();
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up every view the steps use and hooks both radio groups to the click sound. It must
     * run before setButtons, showLayout or showText, which dereference these fields.
     */
    private void assignToVariables(){
        btn_next = (ImageView) findViewById(R.id.btn_next);
        btn_prev = (ImageView) findViewById(R.id.btn_prev);

        rl1 = (RelativeLayout) findViewById(R.id.rl_1);
        rl2 = (RelativeLayout) findViewById(R.id.rl_2);
        rl3 = (RelativeLayout) findViewById(R.id.rl_3);
        rl4 = (RelativeLayout) findViewById(R.id.rl_4);

        btn_decrease_old = (ImageButton) findViewById(R.id.decrease_old);
        btn_increase_old = (ImageButton) findViewById(R.id.increase_old);

        btn_decrease_tall = (ImageButton) findViewById(R.id.decrease_tall);
        btn_increase_tall = (ImageButton) findViewById(R.id.increase_tall);

        btn_decrease_weight = (ImageButton) findViewById(R.id.decrease_weight);
        btn_increase_weight = (ImageButton) findViewById(R.id.increase_weight);

        btn_decrease_first_answer = (ImageButton) findViewById(R.id.decrease_first_answer);
        btn_decrease_second_answer = (ImageButton) findViewById(R.id.decrease_second_answer);
        btn_decrease_third_answer = (ImageButton) findViewById(R.id.decrease_third_answer);

        btn_increase_first_answer = (ImageButton) findViewById(R.id.increase_first_answer);
        btn_increase_second_answer = (ImageButton) findViewById(R.id.increase_second_answer);
        btn_increase_third_answer = (ImageButton) findViewById(R.id.increase_third_answer);

        btn_go_to_main = (ImageButton) findViewById(R.id.go_to_main);

        tv_tall_question = (TextView) findViewById(R.id.tv_tall);
        tv_weight_question = (TextView) findViewById(R.id.tv_weight);

        tv_old = (TextView) findViewById(R.id.tv_old_answer);
        tv_tall = (TextView) findViewById(R.id.tv_tall_answer);
        tv_weight = (TextView) findViewById(R.id.tv_weight_answer);

        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_first_answer = (TextView) findViewById(R.id.tv_first_answer);
        tv_second_answer = (TextView) findViewById(R.id.tv_second_answer);
        tv_third_answer = (TextView) findViewById(R.id.tv_third_answer);
        tv_first_text_answer = (TextView) findViewById(R.id.tv_first_text_answer);
        tv_second_text_answer = (TextView) findViewById(R.id.tv_second_text_answer);
        tv_third_text_answer = (TextView) findViewById(R.id.tv_third_text_answer);
        tv_you_are_like = (TextView) findViewById(R.id.tv_you_are_like);

        rb_shemale = (RadioButton) findViewById(R.id.rb_shemale);
        rg_gender = (RadioGroup) findViewById(R.id.rg_gender);
        rg_color = (RadioGroup) findViewById(R.id.rg_color);

        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(sound) mp.start();
            }
        });

        rg_color.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(sound) mp.start();
            }
        });

        answer_d = (CheckBox) findViewById(R.id.answer_d);
        answer_d.setVisibility(View.INVISIBLE);

        iv_fan2 = (ImageView) findViewById(R.id.iv_fan2);
        iv_first_answer = (ImageView) findViewById(R.id.iv_first_answer);
        iv_second_answer = (ImageView) findViewById(R.id.iv_second_answer);
        iv_third_answer = (ImageView) findViewById(R.id.iv_third_answer);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
            assignToVariables();
            setButtons();
            showLayout();
            showText();
        }
    }

    @SuppressWarnings("deprecation")
    private void setButtons(){
        // Only on SDK up to Jelly Bean are the buttons' default backgrounds made fully
        // transparent, leaving just their images.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
            btn_next.getBackground().setAlpha(0);
            btn_prev.getBackground().setAlpha(0);

            btn_decrease_old.getBackground().setAlpha(0);
            btn_increase_old.getBackground().setAlpha(0);

            btn_decrease_tall.getBackground().setAlpha(0);
            btn_increase_tall.getBackground().setAlpha(0);

            btn_decrease_weight.getBackground().setAlpha(0);
            btn_increase_weight.getBackground().setAlpha(0);

            btn_decrease_first_answer.getBackground().setAlpha(0);
            btn_decrease_second_answer.getBackground().setAlpha(0);
            btn_decrease_third_answer.getBackground().setAlpha(0);

            btn_increase_first_answer.getBackground().setAlpha(0);
            btn_increase_second_answer.getBackground().setAlpha(0);
            btn_increase_third_answer.getBackground().setAlpha(0);

            btn_go_to_main.getBackground().setAlpha(0);
        }
    }

    private void showText(){
        // Each time step 2 is shown, want_to_be_character is reset from the gender radio. A
        // checked rb_shemale sets a fixed non-empty value that locks the fourth-answer checkboxes;
        // otherwise the lock is cleared.
        if(question_nr == 2){
            if(rb_shemale.isChecked())
                want_to_be_character = "Kankuro or Haku";
            else
                want_to_be_character = "";

            if(metrics){
                tv_tall_question.setText(getText(R.string.str_how_tall)+" (cm)");
                tv_weight_question.setText(getText(R.string.str_what_weight)+" (kg)");
            }else{
                tv_tall_question.setText(getText(R.string.str_how_tall)+" (inch)");
                tv_weight_question.setText(getText(R.string.str_what_weight)+" (US lb)");
            }

            tv_old.setText(df.format(old));
            tv_tall.setText(df.format(tall));
            tv_weight.setText(df.format(weight));
        }else
        if(question_nr >= 3 && question_nr <= 12){
            tv_first_answer.setText(String.valueOf(first_answer));
            tv_second_answer.setText(String.valueOf(second_answer));
            tv_third_answer.setText(String.valueOf(third_answer));

            // Step n shows question n - 3, so steps 3 to 12 map to indices 0 to 9.
            tv_first_text_answer.setText(test.questions.get(question_nr - 3).getAnswer1());
            tv_second_text_answer.setText(test.questions.get(question_nr - 3).getAnswer2());
            tv_third_text_answer.setText(test.questions.get(question_nr - 3).getAnswer3());

            tv_question.setText(test.questions.get(question_nr - 3).getQuestion());
            answer_d.setText(test.questions.get(question_nr - 3).getAnswer4());

            // With no lock, the checkbox is enabled and unchecked. With a lock, only a question
            // whose fourth answer was stored as 1 stays checked and enabled.
            if(want_to_be_character.equals("")){
                answer_d.setEnabled(true);
                answer_d.setChecked(false);
            }else{
                if(test.questions.get(question_nr - 3).getUserAnswer4() == 1){
                    answer_d.setEnabled(true);
                    answer_d.setChecked(true);
                }else{
                    answer_d.setEnabled(false);
                    answer_d.setChecked(false);
                }
            }

        }else
        if(question_nr == 13){
            // convert US lb / inch to kg / cm
            if(!metrics){
                // Converts to kg and cm in place before getSimilarTo, which works in metric; e.g.
                // 140 lb × 0.4536 ≈ 63.5 kg and 60 in × 2.54 = 152.4 cm.
                weight *= 0.4536;
                tall *= 2.54;
            }

            tv_you_are_like.setText(test.getSimilarTo(weight, tall));

            // Hiding both arrows makes 13 the last step.
            btn_next.setVisibility(View.GONE);
            btn_prev.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the single panel for the current step, and an out-of-range step hides all four. Steps
     * 3 to 12 leave rl4 as it was.
     */
    private void showLayout(){
        if(question_nr == 1){
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
        }else
        if(question_nr == 2){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
        }else
        if(question_nr >= 3 && question_nr <= 12){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
        }else
        if(question_nr == 13){
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.VISIBLE);
        }else{
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both arrows. Before the step changes, the current question's fourth-answer checkbox
     * is saved. Checking it makes that question's type4 the lock. Unchecking it clears the lock
     * only if the lock equals that question's type4.
     */
    public void changeQuestion(View v){
        int id = v.getId();
        if(sound) mp.start();
        if(id == R.id.btn_next || id == R.id.btn_prev){
            if(question_nr >= 3 && question_nr <= 12){
                if(answer_d.isChecked()){
                    test.questions.get(question_nr - 3).setUserAnswer4(1);
                    want_to_be_character = test.questions.get(question_nr - 3).getType4();
                }else{
                    test.questions.get(question_nr - 3).setUserAnswer4(0);
                    if(test.questions.get(question_nr - 3).getType4().equals(want_to_be_character))
                        want_to_be_character = "";
                }
            }
        }

        // Because question_nr is incremented first, the question just left sits at question_nr -
        // 4. Example: leaving 3 makes question_nr 4 and saves to index 0, and leaving 12 saves to
        // index 9. Moving from 2 to 3 saves nothing.
        if(id == R.id.btn_next){
            if(question_nr < 13){
                question_nr++;
                if(question_nr > 3){
                    test.questions.get(question_nr - 4).setUserAnswer1(first_answer);
                    test.questions.get(question_nr - 4).setUserAnswer2(second_answer);
                    test.questions.get(question_nr - 4).setUserAnswer3(third_answer);
                }
            }
        }else if(id == R.id.btn_prev){
            if(question_nr > 1){
                question_nr--;
                // After the decrement, the question just left is question_nr + 1, at index
                // question_nr - 2. Example: leaving 12 saves to index 9. Leaving 3 makes
                // question_nr 2 and saves to index 0. Leaving 2 saves nothing.
                if(question_nr >= 2){
                    test.questions.get(question_nr - 2).setUserAnswer1(first_answer);
                    test.questions.get(question_nr - 2).setUserAnswer2(second_answer);
                    test.questions.get(question_nr - 2).setUserAnswer3(third_answer);
                }
            }
        }
        // Loads the new step's stored answers into the counters, so going back restores earlier
        // choices.
        if(question_nr <= 12 && question_nr >= 3){
            first_answer = test.questions.get(question_nr - 3).getUserAnswer1();
            second_answer = test.questions.get(question_nr - 3).getUserAnswer2();
            third_answer = test.questions.get(question_nr - 3).getUserAnswer3();
        }

        showLayout();
        showText();

        Log.d("aaa","q_nr: "+question_nr);
    }

    /**
     * Changes one counter by 1 within its range: age 7 to 90, height and weight 0 to 1000, each
     * answer 0 to 5. Presses meant for another step change nothing before the redraw.
     */
    public void changeValue(View v){
        int id = v.getId();
        if(sound) mp.start();
        if(question_nr == 2){
            if(id == R.id.decrease_old){
                if(old > 7)
                    old --;
            }else if(id == R.id.increase_old){
                if(old < 90)
                    old ++;
            }else if(id == R.id.decrease_tall){
                if(tall > 0)
                    tall --;
            }else if(id == R.id.increase_tall){
                if(tall < 1000)
                    tall ++;
            }else if(id == R.id.decrease_weight){
                if(weight > 0)
                    weight --;
            }else if(id == R.id.increase_weight){
                if(weight < 1000)
                    weight ++;
            }
        }else
        if(question_nr >= 3 && question_nr <= 12){
            if(id == R.id.decrease_first_answer){
                if(first_answer > 0)
                    first_answer --;
            }else if(id == R.id.increase_first_answer){
                if(first_answer < 5)
                    first_answer ++;
            }else if(id == R.id.decrease_second_answer){
                if(second_answer > 0)
                    second_answer --;
            }else if(id == R.id.increase_second_answer){
                if(second_answer < 5)
                    second_answer ++;
            }else if(id == R.id.decrease_third_answer){
                if(third_answer > 0)
                    third_answer --;
            }else if(id == R.id.increase_third_answer){
                if(third_answer < 5)
                    third_answer ++;
            }
        }

        showText();
    }

    /**
     * Closes the screen; onPause and onDestroy then run as for any finish.
     */
    public void goToMain(View v){
        try{
            finish();
        }catch (Exception e){

        }
    }

    /**
     * Finishing on pause ends the quiz whenever the screen leaves the foreground, and the answers
     * live only in this activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try{
            finish();
        }catch (Exception e){
            Log.d("aaa", "abc");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mp stays null if onCreate threw before creating it, hence the check.
        if(mp != null) mp.release();
    }
}
