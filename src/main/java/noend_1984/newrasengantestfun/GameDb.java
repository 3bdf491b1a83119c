/*
 * Creates and reads a local SQLite database, game.db, holding a fixed roster of characters with
 * three numeric stats and a fixed set of quiz questions with up to four answers each. On the first
 * open through getReadableDatabase, SQLiteOpenHelper runs onCreate, which builds both tables and
 * seeds every row; later opens reuse the stored file. Each read method runs one SELECT, copies
 * every cursor row into a new list and returns it. Any exception becomes a partly filled or empty
 * list instead of an error.
 */
package noend_1984.newrasengantestfun;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class GameDb extends SQLiteOpenHelper {
	/**
	 * Opens no file itself: the helper only records the name "game.db" and version 1, and the file
	 * is created or opened on the first getReadableDatabase call.
	 */
	public GameDb(Context context) {
		super(context, "game.db", null, 1);
	}

	/**
	 * Runs only when game.db does not exist yet; the helper wraps it in a transaction and records
	 * version 1 once it returns normally, so it never runs again for that file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try{
				// nr fills itself, so the INSERTs below name only the four data columns; on the
				// fresh table AUTOINCREMENT numbers rows from 1 in insert order, giving Asuma 1
				// and Yamato 40.
				db.execSQL("CREATE TABLE tbl_characters(nr INTEGER PRIMARY KEY AUTOINCREMENT, character_name TEXT, "+
						"strength INTEGER, dexterity INTEGER, intelligence INTEGER );");
				
				// The stats are written as decimals into INTEGER columns; SQLite's integer
				// affinity keeps 76.67 as a REAL but stores a whole value such as 60.00 as the
				// integer 60, and getDouble later returns 76.67 and 60.0.
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Asuma', 82.76, 83.33, 76.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Anko', 65.52, 63.33, 60.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Akimichi', 48.28, 36.67, 16.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Baki', 68.97, 83.33, 73.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Chiyo', 68.97, 90.00, 86.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Dan', 75.86, 83.33, 80.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Dosu', 37.93, 43.33, 33.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Deidara', 75.86, 86.67, 76.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Ebisu', 44.83, 70.00, 83.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Gaara', 62.07, 76.67, 66.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Genma', 62.07, 80.00, 66.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Haku', 31.03, 76.67, 60.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Hidan', 93.10, 80.00, 63.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Ino', 27.59, 50.00, 40.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Iruka', 58.62, 60.00, 66.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Itachi', 72.41, 10.00, 10.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Jirobo', 89.66, 46.67, 36.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Jiraiya', 96.55, 93.33, 80.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kakashi', 72.41, 93.33, 90.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kiba', 51.72, 53.33, 23.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kidomaru', 58.62, 73.33, 63.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kimimaro', 86.21, 76.67, 63.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kisame', 10.00, 80.00, 63.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Kabuto', 58.62, 80.00, 93.33)");
				// This name and 'Naruto ' keep a trailing space inside the quotes, which is stored
				// as part of character_name and returned unchanged by both getCharacters methods.
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Lee Rock ', 72.41, 36.67, 20.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Momochi', 86.21, 83.33, 63.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Naruto ', 62.07, 46.67, 23.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Nohara', 34.48, 63.33, 70.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Nara ', 37.93, 53.33, 70.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Obito', 44.83, 60.00, 36.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Orochimaru', 72.41, 96.67, 10.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Sai', 65.52, 76.67, 70.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Sakura', 58.62, 66.67, 76.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Sasori', 82.76, 90.00, 86.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Sasuke', 72.41, 90.00, 76.67)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Shizune', 51.72, 90.00, 90.00)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Tayuya', 41.38, 66.67, 83.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Temari', 58.62, 63.33, 53.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Tsunade', 96.55, 83.33, 83.33)");
				db.execSQL("INSERT INTO tbl_characters(character_name, strength, dexterity, intelligence) VALUES('Yamato', 75.86, 80.00, 76.67)");
				
				// The four answer/type pairs sit in a fixed column order that getAllQuestions
				// reads back positionally into the Question constructor.
				db.execSQL("CREATE TABLE questions( nr INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer1 TEXT, "+
						"type1 TEXT, answer2 TEXT, type2 TEXT, answer3 TEXT, type3 TEXT, answer4 TEXT, type4 TEXT );");
				
				// In the first three pairs the type is one of the letters 'd', 'i' or 's'; in the
				// four-answer rows the type4 column holds longer text instead, so code reading
				// type4 cannot assume a single letter.
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Your favorite TV character is', "+
						"'Robin Hood', 'd', 'Harry Potter', 'i', 'Superman', 's', 'Sakura Haruno', 'Rock Lee');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('You have been engaged on the street by a bald-headed bully. What do you do?', "+
						"'try to smooth things over', 'i', 'scratch his eyes out before he attacks first', 'd', 'for sure, I am stronger than he is, so I do nothing', 's', 'stick a finger in his butt hole', 'Kakashi Hatake');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Pick one object that you will take with you for a walk to a dark forrest:', "+
						"'oil lamp', 'i', 'thick stick', 's', 'thin stick', 'd', 'whisky bottle and a cigarette', 'Sarutobi Asuma');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Usually I prefer:', "+
						"'chess', 'i', 'ping-pong', 'd', 'weight lifting', 's', 'does daydream', 'Shikamaru Nara');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('What would you take with you to a desert island?', "+
						"'dumbbell', 's', 'fishing rod', 'd', 'book', 'i', 'fantail', 'Temari');");	
				
				// A single quote inside a SQL string literal is written twice, as in Presley''s,
				// and is stored as one quote; any new text with an apostrophe needs the same
				// escape.
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('I am:', "+
						"'unstoppable like a tank', 's', 'impossible to overtake like a formula 1 race car', 'd', 'classy like a rolls-royce car', 'i', 'eccentric like a Presley''s pink cadillac', 'Sakura Haruno');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Your favourite food is:', "+
						"'corn flakes with milk', 'd', 'candies', 'i', 'whatever bleeds', 's', 'crisps Lay''s', 'Choji Akimichi');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Your favorite animal is:', "+
						"'snake', 'i', 'buffalo', 's', 'fox', 'd', 'dog', 'Kiba Inuzuka');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Your biggest dream is?', "+
						"'a pile of money', 'i', 'immortality', 's', 'to be able to fly', 'd', 'to be one of Naruto''s friends', 'time to visit a doctor');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('What would you take with you to a desert?', "+
						"'full water can', 'i', 'samurai sword', 's', 'sandals', 'd', 'a bag of sand', 'Gaara');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('What would you do if you had unlimited power?', "+
						"'totally nothing', 'i', 'I would punish everyone for not obeying my rules', 's', 'I would tell everyone to play team games', 'd', 'I would commit a suicide', 'Hinata Hyuga');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('How would you describe your Energy Type:', "+
						"'unpredictable and variable', 'd', 'unlimited', 's', 'slight but sufficient', 'i', 'dark - Lord Vader style', 'Orochimaru');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Your favourite trousers are:', "+
						"'cargo trousers', 's', 'jeans trousers', 'i', 'tracksuits trousers', 'd', 'I prefer dresses', 'Haku');");	
				
				// From here on the rows put empty strings, not NULL, in answer4 and type4, so
				// getString returns "" for them rather than null.
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('When others have a problem than I:', "+
						"'try to help them', 'i', 'try to make them laugh', 'd', 'tell them to get themselves together', 's', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Which describes you the most?', "+
						"'amusing', 'd', 'smart', 'i', 'brave', 's', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('My friends considered me as a person that is:', "+
						"'confident', 's', 'mysterious', 'i', 'cheerful', 'd', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('What makes you nervous?', "+
						"'stupidity', 'i', 'weakness', 's', 'clumsiness', 'd', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('What is more important for you?', "+
						"'power', 's', 'money', 'i', 'sex', 'd', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Usually people are:', "+
						"'too formal and too stiff', 'd', 'irresponsible and too carefree', 'i', 'trying to intrude their opinion to others', 's', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('My favourite Naruto technick is:', "+
						"'Ninjutso', 'd', 'Taijutso', 's', 'Genjutso', 'i', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Sometime I:', "+
						"'help others against their will', 's', 'immure myself', 'i', 'make a laughing stock of myself', 'd', '', '');");	
				
				db.execSQL("INSERT INTO questions(question, answer1, type1, answer2, type2, answer3, type3, answer4, type4) VALUES('Some consider me as:', "+
						"'nerd', 'i', 'dumb', 'd', 'boor', 's', '', '');");	
				
		}catch(Exception ex){
			// An exception from any statement skips every statement after it, is logged under the
			// tag "aaa" and is not rethrown, so the helper still commits the rows written before
			// the failure.
			Log.d("aaa",ex.toString());
		}
		
	}
	
	/**
	 * Empty: raising the constructor's version would make the helper call this and change nothing,
	 * while an existing game.db keeps its tables and rows and onCreate is not run again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Returns every character with its three stats, one Character per row, in whatever order
	 * SQLite yields since there is no ORDER BY. Character is this package's class, as
	 * java.lang.Character has no constructor taking a name and three doubles.
	 */
	public ArrayList<Character> getCharacters(){
		ArrayList<Character> al = new ArrayList<Character>();
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			String sql = "SELECT character_name, strength, dexterity, intelligence FROM tbl_characters";
			Cursor c = db.rawQuery(sql,null);
			// A new cursor sits before the first row, so moveToNext both advances and ends the
			// loop by returning false after the last row; an empty table gives an empty list.
			while(c.moveToNext()){
				// Indexes 0 to 3 follow the SELECT list, not the table, because nr is not
				// selected; getDouble reads both REAL and integer stats as doubles.
				al.add(new Character(c.getString(0),c.getDouble(1),c.getDouble(2),c.getDouble(3)));
			}
			c.close();
		}catch(Exception ex){
			
		}
		// Exceptions are swallowed, so callers cannot tell a failed read from a shorter table;
		// they get the rows gathered before the failure.
		return al;
	}
	
	/**
	 * Returns names only, ordered by the sort code: 1 strength, 2 dexterity, 3 intelligence, each
	 * highest first, and any other value, including 0, by name ascending. HeroesActivity passes
	 * its my_sort field, which uses the same codes.
	 */
	public ArrayList<String> getCharacters(int sort){
		ArrayList<String> al = new ArrayList<String>();
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			String sql;
			// Example: sort 3 orders by intelligence DESC, so Kabuto at 93.33 comes first, then
			// Kakashi and Shizune at 90.00, whose relative order is not fixed because there is no
			// second sort key.
			if(sort==1){
				sql = "SELECT character_name FROM tbl_characters ORDER BY strength DESC";	
			}else if(sort==2){
				sql = "SELECT character_name FROM tbl_characters ORDER BY dexterity DESC";
			}else if(sort==3){
				sql = "SELECT character_name FROM tbl_characters ORDER BY intelligence DESC";
			}else{
				// Names compare with SQLite's default binary collation, so 'Akimichi' comes before
				// 'Anko' and uppercase letters sort before lowercase.
				sql = "SELECT character_name FROM tbl_characters ORDER BY character_name ASC";
			}
			Cursor c = db.rawQuery(sql,null);
			while(c.moveToNext()){
				al.add(c.getString(0));
			}
			c.close();
		}catch(Exception ex){
			
		}
		return al;
	}
	
	/**
	 * Builds one Question per row of the questions table, with no ORDER BY.
	 */
	public ArrayList<Question> getAllQuestions(){
		ArrayList<Question> qq = new ArrayList<Question>();
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			String sql = "SELECT question, answer1, type1, answer2, type2, answer3, type3, answer4,type4 FROM questions";
			Cursor c = db.rawQuery(sql,null);
			while(c.moveToNext()){
				// The nine values are passed by position, so the SELECT order must stay question,
				// then answer and type for 1 to 4 as the constructor expects; swapping two columns
				// would silently swap answers and types.
				qq.add(new Question(c.getString(0),c.getString(1),c.getString(2),c.getString(3),c.getString(4),c.getString(5),c.getString(6),c.getString(7),c.getString(8)));
			}
			c.close();
		}catch(Exception ex){
			
		}
		return qq;
	}

}
