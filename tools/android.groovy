// What the Android Gradle plugin would do before compiling, for plain Maven. gmavenplus runs this at generate-sources
// (bound: project, session, log). 0. add stubs/ as a source root; 1. fetch android.lock non-transitively with Maven's
// own resolver; 2. jetify the Support-Library AARs; 3. explode AARs, their classes (and the lock's jars) into
// target/classes, Robolectric's AARs into target/test-classes; 4. AAPT2-era res -> aapt1 syntax; 5. Debian aapt1:
// R classes + resources.ap_; 6. Robolectric's test_config.properties.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile
import javax.tools.ToolProvider

def base = project.basedir, props = project.properties, out = new File(project.build.directory, 'aars')
def classes = new File(project.build.outputDirectory), testClasses = new File(project.build.testOutputDirectory)
def fw = '/usr/share/android-framework-res/framework-res.apk', aaptLog = new File(out, 'aapt.log')
def manifest = new File(base, 'src/main/AndroidManifest.xml'), pkgOf = { File m -> (m.text =~ /package="([^"]+)"/)[0][1] }
out.deleteDir(); out.mkdirs()
project.addCompileSourceRoot(new File(base, 'stubs').path)   // extra main source root for stand-ins, next to src/
// files left out of the build (pom property "excluded"): src/main/java is compiled through a tree of links without them
def srcRoot = new File(base, 'src/main/java'), linked = new File(project.build.directory, 'main-src'), skip = (props.excluded ?: '').tokenize(', \n')
linked.deleteDir()
srcRoot.eachFileRecurse { f -> def rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (f.file && !(rel in skip)) { def l = new File(linked, rel); l.parentFile.mkdirs(); java.nio.file.Files.createSymbolicLink(l.toPath(), f.toPath()) } }
project.compileSourceRoots.remove(srcRoot.path); project.addCompileSourceRoot(linked.path)
def run = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).directory(base).redirectErrorStream(true).redirectOutput(aaptLog).start()
    if (p.waitFor()) throw new IllegalStateException("${cmd.join(' ')} failed:\n${aaptLog.text}")
}
def unzip = { File zip, File to ->
    new ZipFile(zip).withCloseable { z -> z.entries().findAll { !it.directory && !it.name.endsWith('module-info.class') }.each { e ->
        def f = new File(to, e.name); f.parentFile.mkdirs(); z.getInputStream(e).withCloseable { f.bytes = it.bytes } } }
}
if (!new File('/usr/bin/aapt').exists() || !new File(fw).exists())   // Debian's aapt1 and the API-29 framework
    run(['sh', '-c', 'apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q --no-upgrade aapt android-framework-res'])

// 1-3. android.lock + Robolectric's own AARs (androidx.test:monitor is required: InstrumentationRegistry)
def repo = session.container.lookup(org.eclipse.aether.RepositorySystem)
def libs = new File(base, 'android.lock').readLines()*.replaceAll(/#.*/, '')*.trim().findAll().collect {
    def a = repo.resolveArtifact(session.repositorySession, new ArtifactRequest(new DefaultArtifact(
            it.replaceAll(/\$\{([^}]+)}/) { props[it[1]] }), project.remoteProjectRepositories, null)).artifact
    [a.groupId, a.artifactId, a.file, classes, out]
} + project.artifacts.findAll { it.type == 'aar' }.collect { [it.groupId, it.artifactId, it.file, testClasses, new File(out, 'test')] }
def jetifier = null
libs.each { g, a, File file, File dest, File root ->
    if (file.name.endsWith('.jar')) return unzip(file, dest)
    if ((props.jetify ?: '').tokenize(',').any { g.startsWith(it) }) {   // android.support.* -> androidx.* (android.enableJetifier)
        jetifier = jetifier ?: Processor.getField('Companion').get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null)
        def j = new File(out, file.name)
        jetifier.transform2([new FileMapping(file, j)] as Set, true, false)
        file = j
    }
    def dir = new File(root, "$g.$a")
    unzip(file, dir)
    dir.eachFileRecurse { if (it.name == 'classes.jar' || it.parentFile.name == 'libs' && it.name.endsWith('.jar')) unzip(it, dest) }
}

// 4. aapt1 (Android 10) knows no <id name=""/>, no format= on re-declared android: attrs, no <dimen>30%</dimen>,
//    no forward "@id/x" references outside values
def aars = out.listFiles().findAll { new File(it, 'AndroidManifest.xml').exists() }.sort()
aars.each { d -> def res = new File(d, 'res'); if (res.directory) res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8'), n = !f.parentFile.name.startsWith('values') ? t.replace('"@id/', '"@+id/') : t
            .replace('<id name=', '<item type="id" name=')
            .replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
            .replaceAll(/<dimen name="([^"]+)">([^<]*%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    if (n != t) f.write(n, 'UTF-8')
} }

// 5. aapt1 links against framework-res.apk (API 29). A stub "android" package (-x: package id 0x01), linked before it,
//    adds the API>29 framework resources that library res uses (android:lStar in core, @android:color/system_* in
//    material) with their real ids, read from android-all's android.R (stub first, or lStar loses its float format)
def stubDir = new File(project.build.directory, 'android-stub'), stub = new File(stubDir, 'stub.apk'), r = new File(out, 'r')
def android = new URLClassLoader([project.artifacts.find { it.artifactId == 'android-all' }.file.toURI().toURL()] as URL[],
        (ClassLoader) null)
def id = { type, name -> String.format('0x%08x', android.loadClass("android.R\$$type").getField(name).getInt(null)) }
new File(stubDir, 'res/values').mkdirs()
new File(stubDir, 'AndroidManifest.xml').text = '<manifest package="android"/>'
new File(stubDir, 'res/values/stub.xml').text = """<resources><attr name="lStar" format="float"/>
<public type="attr" name="lStar" id="${id('attr', 'lStar')}"/>
""" + android.loadClass('android.R$color').fields*.name.findAll { it ==~ /system_(accent|neutral)\d_\d+/ }.collect {
    """<color name="$it">#0000</color><public type="color" name="$it" id="${id('color', it)}"/>\n""" }.join() + '</resources>'
run(['aapt', 'package', '-f', '-x', '-M', new File(stubDir, 'AndroidManifest.xml'), '-S', new File(stubDir, 'res'), '-F', stub])
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--extra-packages', 'com.norbelia.total', '-M', manifest, '-S', 'src/main/res']
aars.each { if (new File(it, 'res').directory) cmd += ['-S', new File(it, 'res')] }   // first -S wins: app first
if (new File(base, 'src/main/assets').directory) cmd += ['-A', 'src/main/assets']
r.mkdirs()
run(cmd + ['-I', stub, '-I', fw, '-J', r, '--output-text-symbols', out, '-F', new File(out, 'resources.ap_')])
// R classes: aapt wrote the app's; each library's gets the symbols of its own R.txt (as AGP does), with the final
// ids from the merged R.txt. Compiled here, not given to kotlinc as sources (R.java in androidx.* packages breaks
// kotlinc's resolution of nested library classes such as RecyclerView.LayoutManager).
def ids = [:], pkgs = [:].withDefault { new LinkedHashSet() }, missing = 0
new File(out, 'R.txt').eachLine { def f = it.split(' ', 4); ids["${f[1]} ${f[2]}"] = f }
aars.findAll { new File(it, 'R.txt').size() }.each { d ->
    def pkg = pkgOf(new File(d, 'AndroidManifest.xml'))
    new File(d, 'R.txt').eachLine { def f = ids[it.split(' ')[1..2].join(' ')]; f ? pkgs[pkg] << f : missing++ }
}
pkgs.each { pkg, fields ->
    def src = new File(r, pkg.replace('.', '/') + '/R.java'); src.parentFile.mkdirs()
    src.text = "package $pkg;\npublic final class R {\n" + fields.groupBy { it[1] }.collect { type, fs ->
        "public static final class $type {\n" + fs.collect { "public static final ${it[0]} ${it[2]} = ${it[3]};\n" }.join() + '}\n' }.join() + '}\n'
}
def rJava = []; r.eachFileRecurse { if (it.name == 'R.java') rJava << it.path }
if (ToolProvider.systemJavaCompiler.run(null, null, null, (['-d', classes.path, '-nowarn', '-proc:none'] + rJava) as String[]))
    throw new IllegalStateException('javac R failed')

// 6. what Robolectric 4.18 reads in binary-resources mode
new File(testClasses, 'com/android/tools').mkdirs()
new File(testClasses, 'com/android/tools/test_config.properties').text = """android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=${pkgOf(manifest)}
"""
log.info("android: ${libs.size()} libraries, ${pkgs.size()} library R classes ($missing stale R.txt symbols skipped)")
