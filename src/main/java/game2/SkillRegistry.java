/*
 * Keeps SkillInfo objects in one static NamedMap, boxing each short id into a Short key for
 * register and find.
 */
package game2;

import app.sound.NamedMap;

public class SkillRegistry {
	
	public static NamedMap skills = new NamedMap("VSKILL");
	
	public SkillRegistry() {
	}

	public static void register(SkillInfo skill) {
		skills.put(new Short(skill.id), skill);
	}

	public static SkillInfo find(short id) {
		return (SkillInfo)skills.get(new Short(id));
	}
}
