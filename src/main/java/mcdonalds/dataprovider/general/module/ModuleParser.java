/*
 * Builds a name-to-Module map from XML resources. loadModules takes each field of the given class
 * whose name starts with "module_" and finds the xml resource of that name in the application
 * package. loadModule then reads a single Module root or the Module children of a Modules root.
 * readModule creates each class by reflection, and errors are printed and skipped.
 */
package mcdonalds.dataprovider.general.module;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class ModuleParser {

	Context mAppContext;

	public ModuleParser(Context applicationContext) {
		mAppContext = applicationContext;
	}

	/**
	 * The class needs a constructor taking a Context. Any reflection failure returns null, and
	 * readModule then stores nothing for that name.
	 */
	private Module instantiateModule(String moduleName) {
		try {
			return (Module) Class.forName(moduleName).getDeclaredConstructor(Context.class)
				.newInstance(mAppContext);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	private void loadModule(int xmlResId, Map<String, Module> modules) {
		int bcr;
		XmlResourceParser xmlParser = mAppContext.getResources().getXml(xmlResId);

		try {
			// Read until i get to my xml start tag.
			do {
				// Skips ahead to the first start tag (2) or the end of the document (1), using the
				// XmlPullParser event codes.
				bcr = xmlParser.next();
			} while (bcr != 2 && bcr != 1);
			if (bcr == 2) {

				xmlParser.getName();
				if (xmlParser.getName().equals("Module")) {
					readModule(xmlParser, modules);
				} else if (xmlParser.getName().equals("Modules")) {

					xmlParser.getName();
					// Reads until the Modules end tag (3) and hands each Module start tag to
					// readModule; other elements are passed over.
					while (true) {
						bcr = xmlParser.next();
						if (bcr == 2) {
							xmlParser.getName();
							if (xmlParser.getName().equals("Module")) {
								readModule(xmlParser, modules);
							}
						} else if (bcr == 3) {

							xmlParser.getName();
							if (xmlParser.getName().equals("Modules")) {
								break;
							}
						}
					}
				}
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the parser even when parsing throws.
			xmlParser.close();
		}
	}

	private void readModule(XmlResourceParser xParser, Map<String, Module> modules) {
		String name = xParser.getAttributeValue(null, "name");
		xParser.getAttributeValue(null, "name");
		String mod = xParser.getAttributeValue(null, "module");
		// Entries without a module attribute are skipped.
		if (xParser.getAttributeValue(null, "module") == null) {
			return;
		}

		// The first entry for a name wins and later duplicates are ignored, unless the first
		// could not be instantiated.
		if (modules.get(name) != null) {
			return;
		}

		Module module = instantiateModule(mod);
		if (module != null) {
			modules.put(name, module);
		}

	}

	public void loadModules(Class<?> rClass, Map<String, Module> modules) {

		rClass.getPackage().getName();
		String packageName = mAppContext.getApplicationContext().getApplicationInfo().packageName;
		for (Field f : rClass.getFields()) {
			f.getName();
			if (f.getName().startsWith("module_")) {

				int resId = mAppContext.getResources().getIdentifier(f.getName(), "xml", packageName);
				// getIdentifier returns 0 when no xml resource has that name, for example a field
				// module_x with no matching xml file.
				if (resId != 0) {
					loadModule(resId, modules);
				}
			}
		}
	}

}
