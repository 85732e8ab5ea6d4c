/*
 * Builds a Settings object for a root directory outside a running build, runs the
 * settings_4ygv2nigt4l2l53o9o1hofwly script against it, and prints the resulting project tree.
 * main picks the directory. evaluate borrows the services of a throwaway ProjectBuilder project to
 * feed SettingsFactory. print walks the root project's descriptors depth first.
 */
import java.io.File;

import org.gradle.api.initialization.ProjectDescriptor;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.scopes.SettingsScopeServices;
import org.gradle.testfixtures.ProjectBuilder;

/** Plays Gradle's part: makes a Settings for a root directory and runs the settings script on it. */
public class SettingsRunner {

    public static void main(String[] args) {
        // With no argument the current directory is used, and getAbsoluteFile turns "." into a
        // full path so the printed project directories are absolute.
        SettingsInternal settings = evaluate(new File(args.length > 0 ? args[0] : ".").getAbsoluteFile());
        print(settings.getRootProject());
    }

    static SettingsInternal evaluate(File rootDir) {
        // The throwaway project only supplies the GradleInternal whose services, start parameter
        // and class loader scope createSettings needs.
        GradleInternal gradle = ((ProjectInternal) ProjectBuilder.builder().build()).getGradle();
        ScriptSource source = new TextResourceScriptSource(new StringTextResource("settings file", ""));
        SettingsInternal settings = new SettingsFactory(gradle.getServices().get(Instantiator.class),
                domainObject -> new SettingsScopeServices(gradle.getServices(), (SettingsInternal) domainObject),
                gradle.getServices().get(ScriptHandlerFactory.class))
            .createSettings(gradle, rootDir, source, gradle.getServices().get(GradleProperties.class),
                gradle.getStartParameter(), gradle.getClassLoaderScope());
        // The script must get its source and be initialised with the settings and their services
        // before run; evaluate returns the settings only after run completes.
        settings_4ygv2nigt4l2l53o9o1hofwly script = new settings_4ygv2nigt4l2l53o9o1hofwly();
        script.setScriptSource(source);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }

    private static void print(ProjectDescriptor project) {
        // Each line is path, name and directory, with the root first and children in getChildren
        // order.
        System.out.println(project.getPath() + " " + project.getName() + " " + project.getProjectDir());
        for (ProjectDescriptor child : project.getChildren()) {
            print(child);
        }
    }
}
