/*
 * Renders an entity as one frame cut from a texture. The constructor reads each property whose
 * name starts with "frame_" as an "x,y,w,h" pixel rectangle and orders the frames by property name
 * in a TreeMap, so the index an entity selects follows string order: "frame_10" comes before
 * "frame_2". render casts its arguments to a 2D context and an entity and draws the chosen frame
 * centred on the entity's position.
 */
package dy.android.engine.renderer;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

import dy.android.engine.Entity;
import dy.android.engine.game.ClassRenderer;
import dy.android.engine.game.RenderContext;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.meta.Property;

import java.util.Map;
import java.util.TreeMap;

public class SpriteRenderer implements ClassRenderer {

    public TextureRegion[] frames;

    public SpriteRenderer(Texture texture, LibraryClass libraryClass) {
        Map<String, TextureRegion> frames = new TreeMap<String, TextureRegion>();
        for (Property property : libraryClass.getProperties().values()) {
            final String name = property.getName();
            if (name.startsWith("frame_")) {
                // Fewer than four comma parts throws ArrayIndexOutOfBoundsException; a non-integer
                // part throws NumberFormatException.
                String[] s = property.getValue().split(",");
                int x = Integer.parseInt(s[0]);
                int y = Integer.parseInt(s[1]);
                int w = Integer.parseInt(s[2]);
                int h = Integer.parseInt(s[3]);
                TextureRegion textureRegion = new TextureRegion(texture);
                textureRegion.setRegion(x, y, w, h);
                frames.put(name, textureRegion);
            }
        }

        this.frames = frames.values().toArray(new TextureRegion[0]);
    }

    @Override
    public void render(RenderContext context, Object instance) {
        Render2DContext context2d = (Render2DContext)context;
        Entity entity = (Entity)instance;
        if (frames != null && frames.length > 0) {
            // Entity angle is in radians and is converted to the degrees the batch takes.
            float angle = MathUtils.radiansToDegrees * entity.angle;
            float hw = entity.width * 0.5f;
            float hh = entity.height * 0.5f;
            // entity.frame must lie in 0 to frames.length - 1.
            context2d.batch.draw(frames[entity.frame], entity.pos.x - hw, entity.pos.y - hh, hw, hh, entity.width, entity.height, entity.scale.x, entity.scale.y, angle);
        }
    }
}
