/*
 * Holds one character's name and three stats, set once in the constructor and only read back
 * through the getters.
 */
package noend_1984.newrasengantestfun;

/**
 * One row of tbl_characters: a name and its three stats, as GameDb reads them.
 */
public class Character {
	private String name;
	private double strength;
	private double dexterity;
	private double intelligence;
	
	/**
	 * Strength, dexterity and intelligence are all doubles, so a caller that swaps their order
	 * still compiles and silently gives a character the wrong stats.
	 */
	public Character(String name, double strength, double dexterity, double intelligence){
		this.name=name;
		this.strength=strength;
		this.dexterity=dexterity;
		this.intelligence=intelligence;
	}

	public String getName() {
		return name;
	}

	public double getStrength() {
		return strength;
	}

	public double getDexterity() {
		return dexterity;
	}

	public double getIntelligence() {
		return intelligence;
	}

}
