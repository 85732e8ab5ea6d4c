/*
 * Defines a Gradle settings script whose run method includes seven module paths and sets the root
 * project's name through Groovy dynamic call sites. Each call goes through a shared array of call
 * sites, indexed by position, whose method names come from createCallSiteArrayEntries. That array
 * is built lazily, held behind a soft reference and rebuilt if the reference is cleared.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public  class settings_4ygv2nigt4l2l53o9o1hofwly extends  SettingsScript  implements ScriptOrigin {
    
    private final static String originalClassName = "_BuildScript_";
    private final static String contentHash = "422181c1a34534c3a3b634c59739ba21";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference callSiteArrayRef;
    public String getOriginalClassName() { return originalClassName; }
    public String getContentHash() { return contentHash; }

    
    public settings_4ygv2nigt4l2l53o9o1hofwly() {
        // Fills the static call-site cache when the script is constructed, so run can use it
        // directly.
        getCallSiteArray();
    }
    
    // Includes the modules and names the root project.
    public Object run() {
        try {
        CallSite[] sites = getCallSiteArray();
        sites[0].callCurrent(this, ":calendarview");
        sites[1].callCurrent(this, ":dialoglib");
        sites[2].callCurrent(this, ":app");
        // Site 3 reads the rootProject property, and the string is then assigned to that object's
        // name property.
        ScriptBytecodeAdapter.setProperty("Altitude Admin", null, sites[3].callGroovyObjectGetProperty(this), "name");
        sites[4].callCurrent(this, ":appcore");
        sites[5].callCurrent(this, ":appcore:basedata");
        sites[6].callCurrent(this, ":appcore:baseui");
        // The result of the last include call becomes run's return value.
        return sites[7].callCurrent(this, ":appcore:baseusecase");
        } catch (Throwable t) { throw UncheckedException.throwAsUncheckedException(t); }
    }
    protected MetaClass $getStaticMetaClass() {
        // Subclasses take the generic meta-class path; only this exact class uses the cached
        // ClassInfo.
        if (getClass() != settings_4ygv2nigt4l2l53o9o1hofwly.class) { return ScriptBytecodeAdapter.initMetaClass(this);} else {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                staticClassInfo = info = ClassInfo.getClassInfo(getClass());
            }
        
            return info.getMetaClass();
        }
    }
    
    /**
     * Each index here must match sites[i] in run: index 3 is rootProject and all the others are
     * include.
     */
    private static  void createCallSiteArrayEntries(String[] names) {
        names[0] = "include";
        names[1] = "include";
        names[2] = "include";
        names[3] = "rootProject";
        names[4] = "include";
        names[5] = "include";
        names[6] = "include";
        names[7] = "include";
    }

    private static CallSiteArray createCallSiteArray() {
        // The size of 8 covers indices 0 through 7, which are used by run.
        String[] names = new String[8];
         createCallSiteArrayEntries(names);
        return new CallSiteArray(settings_4ygv2nigt4l2l53o9o1hofwly.class, names);
    }

    
    private static  CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // The assignment inside the condition reads the referent once, so the array cannot be
        // collected between the null check and its use.
        if (callSiteArrayRef == null || (array = (CallSiteArray) callSiteArrayRef.get())== null) {
            array = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference(array);
        }
    
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        // The array is passed to Instrumented.groovyCallSites before it is cached, so the cache
        // only ever holds an array that has been through this step.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
