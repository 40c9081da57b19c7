/*
 * Stand-in for local.cache.disk.DataCache, the small disk cache library the app used (not served by any
 * registry). Objects are serialized to files under the app's cache dir, one directory per cache name.
 */
package local.cache.disk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class DataCache {

	private final File dir;

	private DataCache(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	public static DataCache get(Context context) {
		return get(context, "DataCache");
	}

	public static DataCache get(Context context, String name) {
		return new DataCache(new File(context.getCacheDir(), name));
	}

	private File file(String key) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			return new File(dir, new BigInteger(1, md5).toString(16));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void put(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
			out.writeObject(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object getAsObject(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			return null;
		}
	}

	public void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
