/*
 * Holds a level's classes keyed by their id and its placed entities in insertion order. The stream
 * holds a class count, the classes, an entity count and then the entities, and load reads exactly
 * this. GameManager resolves each entity's class through getClassMap.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Level implements Savable {

	private Map<Integer, LevelClass> classMap = new HashMap<Integer, LevelClass>();
	private List<LevelEntity> entities = new LinkedList<LevelEntity>();
	
	public void addLevelClass(LevelClass lc) {
		// A class with an id that is already present replaces the earlier one.
		classMap.put(lc.getId(), lc);
	}
	
	public void addEntity(LevelEntity le) {
		entities.add(le);
	}
	
	@Override
	public void load(DataInputStream in) throws IOException {
		
		// load starts from empty collections, so anything added before is dropped.
		classMap = new HashMap<Integer, LevelClass>();
		entities  = new LinkedList<LevelEntity>();
		
		int count = in.readInt();
		for (int i=0; i<count; i++) {
			
			LevelClass levelClass = new LevelClass();
			levelClass.load(in);
			addLevelClass(levelClass);
		}

		count = in.readInt();
		for (int i=0; i<count; i++) {
			
			LevelEntity levelEntity = new LevelEntity();
			levelEntity.load(in);
			addEntity(levelEntity);
		}		
	}

	@Override
	public void save(DataOutputStream out) throws IOException {

		out.writeInt(classMap.size());
		// Class order follows the HashMap and can change between saves. Entity order is kept by
		// the list.
		for (LevelClass levelClass : classMap.values()) {
			levelClass.save(out);
		}
		out.writeInt(entities.size());
		for (LevelEntity levelEntity : entities) {
			levelEntity.save(out);
		}
	}

	public List<LevelEntity> getEntities() {
		return entities;
	}

	public Collection<LevelClass> getLevelClasses() {
		return classMap.values();
	}

	public Map<Integer, LevelClass> getClassMap() {
		// Returns the map itself, so changes made by callers alter the level.
		return classMap;
	}

}
