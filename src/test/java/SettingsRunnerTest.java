/*
 * Checks SettingsRunner.evaluate against a fresh temporary root folder. One test compares the
 * whole project tree with a fixed list. The other evaluates twice, clearing the script class's
 * static callSiteArrayRef in between, and expects the same tree both times. Both tests flatten the
 * tree with projects.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.initialization.ProjectDescriptor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SettingsRunnerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runIncludesTheModulesAndNamesTheRootProject() {
        File rootDir = folder.getRoot();
        ProjectDescriptor root = SettingsRunner.evaluate(rootDir).getRootProject();
        // The root project's name must not equal the temporary folder's name.
        assertNotEquals(rootDir.getName(), root.getName());
        List<String> expected = new ArrayList<>();
        for (String path : new String[] {":calendarview", ":dialoglib", ":app", ":appcore",
                ":appcore:basedata", ":appcore:baseui", ":appcore:baseusecase"}) {
            // The expected directory mirrors the path: ":appcore:basedata" loses its leading colon
            // and the remaining colon becomes a separator, giving rootDir/appcore/basedata.
            expected.add(path + " " + new File(rootDir, path.substring(1).replace(':', '/')));
        }
        assertEquals(expected, projects(root, new ArrayList<>()));
    }

    @Test
    public void clearedCallSitesAreBuiltAgain() throws Exception {
        List<String> before = projects(SettingsRunner.evaluate(folder.getRoot()).getRootProject(), new ArrayList<>());
        Field ref = settings_4ygv2nigt4l2l53o9o1hofwly.class.getDeclaredField("callSiteArrayRef");
        ref.setAccessible(true);
        ((SoftReference<?>) ref.get(null)).clear();
        assertEquals(before, projects(SettingsRunner.evaluate(folder.getRoot()).getRootProject(), new ArrayList<>()));
    }

    /** Each project below the given one, depth first, as its path and directory. */
    private static List<String> projects(ProjectDescriptor project, List<String> into) {
        // The given project itself is never added. Children come in preorder, so ":appcore"
        // precedes ":appcore:basedata".
        for (ProjectDescriptor child : project.getChildren()) {
            into.add(child.getPath() + " " + child.getProjectDir());
            projects(child, into);
        }
        return into;
    }
}
