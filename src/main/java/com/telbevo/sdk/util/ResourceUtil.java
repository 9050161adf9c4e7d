/*
 * Looks up Android resource IDs by name and type in the app's own package, either through
 * Resources.getIdentifier, which yields 0 for an unknown name, or by reflection on the generated R
 * inner classes. The reflective pair prints the stack trace and returns 0 or null when the class
 * or field cannot be read.
 */
package com.telbevo.sdk.util;

import android.content.Context;

import java.lang.reflect.Field;

public class ResourceUtil {
	public static int getArrayId(Context context, String name) {
		return context.getResources().getIdentifier(name, "array",
				context.getPackageName());
	}

	public static int getColorId(Context context, String name) {
		return context.getResources().getIdentifier(name, "color",
				context.getPackageName());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id",
				context.getPackageName());
	}

	public static int getItemId(Context context, String rtype, String name) {
		Field field;
		int item = 0;
		try {
			// The class name is built from the context's package, e.g. rtype "styleable" gives
			// packageName + ".R$styleable", so it resolves only if the generated R class sits
			// under that package name.
			Class<?> clazz = Class.forName(context.getPackageName() + ".R$"
					+ rtype);
			field = clazz.getField(name);
			// For a static field, as in R classes, the object passed to get is ignored; the
			// value's text is parsed back into an int.
			item = Integer.parseInt(field.get(field.getName()).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	public static int[] getItemIdArray(Context context, String rtype, String name) {
		Field field;
		int[] item = null;
		try {
			Class<?> clazz = Class.forName(context.getPackageName() + ".R$"
					+ rtype);
			field = clazz.getField(name);
			// The value is cast to int[], as for styleable arrays; a field of another type throws
			// ClassCastException, caught below, so null is returned.
			item = (int[]) field.get(field.getName().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout",
				context.getPackageName());
	}

	public static int getRawId(Context context, String name) {
		return context.getResources().getIdentifier(name, "raw",
				context.getPackageName());
	}

	public static String getString(Context context, String key) {
		int id = getStringId(context, key);
		// A missing name gives id 0, and getString(0) throws Resources.NotFoundException, so
		// return "" for it.
		if (id == 0) {
			return "";
		}
		// The string is fetched twice; a value that StringUtils.isNotNull rejects also yields "".
		return StringUtils.isNotNull(context.getResources().getString(id))?context.getResources().getString(id):"";
	}

	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string",
				context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style",
				context.getPackageName());
	}
}
