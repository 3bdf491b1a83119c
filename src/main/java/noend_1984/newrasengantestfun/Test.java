/*
 * Builds a quiz of ten questions drawn at random, without repeats, from the database. It then
 * turns the user's stored answers plus body size into three percentage stats and a best-matching
 * character. The constructor fills questions once. The caller stores answers on those Question
 * objects and then calls getSimilarTo, which sums answers by type letter, scales them, and picks
 * the database character nearest by straight-line distance.
 */
package noend_1984.newrasengantestfun;

import android.content.Context;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class Test {
    GameDb db;
    Context app_context;
    /**
     * Rounds stats to whole numbers in the result text, e.g. 87.6 prints as 88.
     */
    DecimalFormat df = new DecimalFormat("##0");
    public ArrayList<Question> questions = new ArrayList<Question>();

    public Test(Context context){
        this.app_context = context;
        this.db = new GameDb(app_context);

        ArrayList<Question> all_questions = db.getAllQuestions();
        Random rnd = new Random();
        int nr;

        // Removing each picked entry keeps the ten questions distinct. The pool must hold at least
        // ten, or nextInt receives 0 and throws IllegalArgumentException.
        for(int i = 0; i < 10; i++){
            nr = rnd.nextInt(all_questions.size());
            questions.add(new Question(all_questions.get(nr).getQuestion(),all_questions.get(nr).getAnswer1(),all_questions.get(nr).getType1(),all_questions.get(nr).getAnswer2(),all_questions.get(nr).getType2(),
                    all_questions.get(nr).getAnswer3(),all_questions.get(nr).getType3(),all_questions.get(nr).getAnswer4(),all_questions.get(nr).getType4()));
            all_questions.remove(nr);
        }
    }

    public String getSimilarTo(double weight, double tall){
        double str, dex, intel;
        str = dex = intel = 0;

        // Only answers 1 to 3 count. Each adds its user value to the stat named by its type
        // letter, and a letter other than i, s or d adds nothing.
        for(int j = 0; j < questions.size(); j++){
            if(questions.get(j).getType1().equals("i")){
                intel += questions.get(j).getUserAnswer1();
            }else
            if(questions.get(j).getType1().equals("s")){
                str += questions.get(j).getUserAnswer1();
            }else
                if(questions.get(j).getType1().equals("d")){
                    dex += questions.get(j).getUserAnswer1();
                }
            if(questions.get(j).getType2().equals("i")){
                intel += questions.get(j).getUserAnswer2();
            }else
            if(questions.get(j).getType2().equals("s")){
                str += questions.get(j).getUserAnswer2();
            }else
                if(questions.get(j).getType2().equals("d")){
                    dex += questions.get(j).getUserAnswer2();
                }
            if(questions.get(j).getType3().equals("i")){
                intel += questions.get(j).getUserAnswer3();
            }else
            if(questions.get(j).getType3().equals("s")){
                str += questions.get(j).getUserAnswer3();
            }else
                if(questions.get(j).getType3().equals("d")){
                    dex += questions.get(j).getUserAnswer3();
                }
        }
        Log.d("aaa", "i: " + String.valueOf(intel));
        Log.d("aaa","d: "+String.valueOf(dex));
        Log.d("aaa","s: "+String.valueOf(str));

        // BMI (kg / m^2) relative to 25
        double bmi =  weight/(tall/100)/(tall/100) / 25;
        Log.d("aaa","weight: "+String.valueOf(weight));
        Log.d("aaa","tall: "+String.valueOf(tall));
        Log.d("aaa","bmi: "+String.valueOf(bmi));
        // Clamps the factor to 0.75–1.3. Example: 65 kg at 160 cm gives 65 / 1.6 / 1.6 / 25 ≈
        // 1.016, which is in range, so strength barely changes.
        if(bmi > 1.3)
            bmi = 1.3;
        if(bmi < 0.75)
            bmi = 0.75;

        str *= bmi;

        intel *= 2;
        // Strength becomes a percentage of 65 while the other two are doubled; e.g. a strength sum
        // of 13 at factor 1 becomes 20.
        str = str/65*100;
        Log.d("aaa","str: "+String.valueOf(str));
        dex *= 2;

        // pick the character closest to the stats
        double min = 1000000, distance;
        String character_name = "";
        ArrayList<Character> characters = db.getCharacters();
        // Strict less-than keeps the first of equally close characters. With no characters, the
        // name stays empty.
        for(int i = 0; i < characters.size(); i++){
            distance = Math.sqrt(Math.pow(intel - characters.get(i).getIntelligence(),2) +  Math.pow(dex - characters.get(i).getDexterity(),2) + Math.pow(str - characters.get(i).getStrength(),2));
            if(distance < min){
                character_name = characters.get(i).getName();
                min = distance;
            }
        }
        return "You are like \n" + character_name + "\n\nYour stats:\n" + "Strength: " + df.format(str) + "%\nDexterity: " + df.format(dex) + "%\nIntelligence: " + df.format(intel) +"%";
    }
}
