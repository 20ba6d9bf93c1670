/*
 * Loads the game description and its assets from internal files under dataFolder. init must run
 * first: it reads the game file into the static game, whose asset table every other method uses to
 * turn an id into a source path. Game, level and mesh files are read through a DataInputStream
 * that is closed in a finally block, with load failures rethrown as IllegalStateException and
 * close failures only logged. Textures, fonts and music go to libGDX, and sounds go to the sound
 * manager.
 */
package dy.android.engine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renrevex.games.monkey.audio.GdxSoundManager;
import com.renrevex.games.monkey.audio.SoundManager;

import dy.android.engine.meta.Asset;
import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.MeshData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AssetLoader {
    /**
     * Public and static, so it can be changed before loading; each path is dataFolder + "/" + the
     * asset's source, e.g. "data/x.png" for source "x.png".
     */
    public static String dataFolder = "data";

    public static Game game;
    /**
     * Shared by every loadSound call.
     */
    public static SoundManager soundManager = new GdxSoundManager();

    public static Game init(String gameFile) {
        final FileHandle handle = Gdx.files.internal(dataFolder + "/" + gameFile);
        DataInputStream in = new DataInputStream(handle.read());
        game = new Game();
        try {
            game.load(in);
        } catch (Exception ex) {
            // Wrapped in an unchecked exception so callers need not catch it; the finally block
            // still closes the stream before it propagates.
            throw new IllegalStateException(ex);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Gdx.app.log("Renrevex", "Unable to close stream", e);
            }
        }
        return game;
    }

    public static Level loadLevel(String levelId) {
        Level level;
        // Requires init to have set game.
        Asset asset = game.getAssets().findById(levelId);
        final FileHandle handle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        DataInputStream in = new DataInputStream(handle.read());
        level = new Level();
        try {
            level.load(in);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Gdx.app.log("Renrevex", "Unable to close stream", e);
            }
        }
        return level;
    }

    public static Texture loadTexture(String textureId) {
        Asset asset = game.getAssets().findById(textureId);
        if (asset == null) {
            throw new IllegalStateException("Asset not found: " + textureId);
        }
        final FileHandle fileHandle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        final Texture texture = new Texture(fileHandle);
        // Linear filtering for both minification and magnification smooths sprites that are scaled
        // or rotated.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    public static Mesh loadMesh(String meshId) {
        Mesh mesh;
        Asset asset = game.getAssets().findById(meshId);
        FileHandle fileHandle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        MeshData meshData = new MeshData();
        DataInputStream in = new DataInputStream(fileHandle.read());
        try {
            meshData.load(in);

            // Usage values: 0 = position, 2 = normal, 3 = texture coordinates
            ArrayList<VertexAttribute> l = new ArrayList<VertexAttribute>();
            // Position always comes first, then normal and UV only when present, so with both each
            // vertex takes 3 + 3 + 2 = 8 floats.
            l.add(new VertexAttribute(0, 3, "a_Position"));

            if (meshData.hasNormals()) {
                l.add(new VertexAttribute(2, 3, "a_Normal"));
            }

            if (meshData.hasUVs()) {
                l.add(new VertexAttribute(3, 2, "a_TexCoord"));
            }

            // Static mesh with three vertices per face and no indices; e.g. 100 faces give room
            // for 300 vertices.
            mesh = new Mesh(true, meshData.getNumFaces() * 3, 0,
                    l.toArray(new VertexAttribute[l.size()])
            );

            mesh.setVertices(meshData.getData());
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Gdx.app.log("Renrevex", "Unable to close stream", e);
            }
        }

        return mesh;
    }


    public static BitmapFont loadFont(String fontId) {
        Asset asset = game.getAssets().findById(fontId);
        if (asset == null) {
            throw new IllegalStateException("Asset not found: " + fontId);
        }

        final FileHandle handle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        // getSrc names the font descriptor and getSrc2 its page image, which is loaded as its own
        // texture.
        final FileHandle imageHandle = Gdx.files.internal(dataFolder + "/" + asset.getSrc2());
        final Texture imageTexture = new Texture(imageHandle);
        imageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        TextureRegion region = new TextureRegion(imageTexture);
        // flip false keeps the font in y-up coordinates.
        final BitmapFont font = new BitmapFont(handle, region, false);
        return font;
    }

    public static Music loadMusic(String musicId) {
        Asset asset = game.getAssets().findById(musicId);
        if (asset == null) {
            throw new IllegalStateException("Asset not found: " + musicId);
        }

        final FileHandle fileHandle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        // The returned Music belongs to the caller, who must dispose it.
        return Gdx.audio.newMusic(fileHandle);
    }

    public static Sound loadSound(String soundId) {
        Asset asset = game.getAssets().findById(soundId);
        if (asset == null) {
            throw new IllegalStateException("Asset not found: " + soundId);
        }

        final FileHandle fileHandle = Gdx.files.internal(dataFolder + "/" + asset.getSrc());
        // Created through the shared soundManager rather than Gdx.audio directly.
        return soundManager.newSound(fileHandle);
    }

}
