package local.cache.disk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Stands in for the disk cache library (not served by any registry): objects serialized to files under the app's cache dir. */
public final class DataCache {
	private final File dir;

	private DataCache(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static DataCache get(Context ctx) {
		return get(ctx, "DataCache");
	}

	public static DataCache get(Context ctx, String name) {
		return new DataCache(new File(ctx.getCacheDir(), name));
	}

	public void put(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, String.valueOf(key.hashCode()))))) {
			out.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object getAsObject(String key) {
		File file = new File(dir, String.valueOf(key.hashCode()));
		if (!file.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
