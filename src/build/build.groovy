// The Android build steps that Gradle's Android plugin would take, for Maven (gmavenplus, generate-sources):
//  1. each resolved AAR is unpacked (jetified first if it still calls the old support library) and its
//     classes.jar takes the AAR's place among the project's artifacts, so javac, kotlinc and surefire see it;
//  2. Debian's aapt links src/main/res with every AAR's res against framework-res.apk: R.java for the app,
//     an R for each library package (from its R.txt, with the app's ids) and the resource APK;
//  3. the first-commit sources off src/build/excluded.txt are linked into the staging root that is compiled
//     (-Dstage=all links every file), beside stubs/ and the generated R;
//  4. com/android/tools/test_config.properties tells Robolectric where the manifest, resources and assets are.
import groovy.ant.AntBuilder
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.Files
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
String stage = session.userProperties['stage'] ?: project.properties['stage']
File frameworkRes = new File(session.userProperties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk')
String appPackage = 'in.braneren.trainmanandroidapp'
def ant = new AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 1 }

// ---------- 1. AARs ----------
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

boolean callsSupportLibrary(File aar) {
    def zip = new ZipFile(aar)
    try {
        def entry = zip.getEntry('classes.jar')
        if (entry == null) return false
        def jar = new java.util.zip.ZipInputStream(zip.getInputStream(entry))
        def needle = 'android/support/'.bytes
        for (def e = jar.nextEntry; e != null; e = jar.nextEntry) {
            if (!e.name.endsWith('.class')) continue
            def text = new String(jar.readAllBytes(), 'ISO-8859-1')
            if (text.contains('android/support/')) return true
        }
        return false
    } finally { zip.close() }
}

File jetify(File aar, File out) {
    def companion = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null)
    def processor = companion.createProcessor3(
            com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, true, false, false, null)
    out.parentFile.mkdirs()
    processor.transform2([new com.android.tools.build.jetifier.processor.FileMapping(aar, out)] as Set, true, false)
    return out
}

// aapt v1 reads neither aapt2's <id/> shorthand, nor a format on an android: attribute in a declare-styleable,
// nor an @id/ that the same file declares only further down
void fixResForAaptV1(File res) {
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        if (!f.parentFile.name.startsWith('values')) {
            def fixed = text.replace('"@id/', '"@+id/')
            if (fixed != text) f.setText(fixed, 'UTF-8')
            return
        }
        def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        ant.delete(dir: dir, quiet: true)
        dir.mkdirs()
        File source = a.file
        if (callsSupportLibrary(source)) source = jetify(source, new File(target, "aars/jetified/${a.artifactId}-${a.version}.aar"))
        ant.unzip(src: source, dest: dir)
        def extraJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: []
        File classes = new File(dir, 'classes.jar')
        if (!classes.exists()) ant.jar(destfile: classes) { fileset(dir: dir, includes: 'nothing-at-all') }
        if (extraJars) {
            File merged = new File(dir, 'classes-all.jar')
            ant.jar(destfile: merged, duplicate: 'preserve') {
                zipfileset(src: classes)
                extraJars.each { zipfileset(src: it) }
            }
            ant.move(file: merged, tofile: classes, overwrite: true)
        }
        if (new File(dir, 'res').exists()) fixResForAaptV1(new File(dir, 'res'))
        new File(dir, '.done').text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    if (a.scope == 'test') return  // its classes only: a test library's resources are no part of the app
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.exists() ? new groovy.xml.XmlSlurper().parse(manifest).@package.text() : null
    libs << [dir: dir, pkg: pkg, res: new File(dir, 'res'), rtxt: new File(dir, 'R.txt'), manifest: manifest]
}

// ---------- 2. manifest and resources ----------
File aaptDir = new File(target, 'aapt')
aaptDir.mkdirs()
File genR = new File(target, 'generated-sources/r')
ant.delete(dir: genR, quiet: true)
genR.mkdirs()

// merge the application children that the libraries declare (providers, services, receivers) into the app's manifest
File appManifest = new File(base, 'src/main/AndroidManifest.xml')
def ns = new groovy.xml.Namespace('http://schemas.android.com/apk/res/android', 'android')
def merged = new groovy.xml.XmlParser(false, false).parse(appManifest)
def application = merged.application[0]
def known = application.children().collect { it.attribute('android:name') } as Set
libs.each { lib ->
    if (!lib.manifest.exists()) return
    def m = new groovy.xml.XmlParser(false, false).parse(lib.manifest)
    m.application.each { app ->
        app.children().each { node ->
            String name = node.attribute('android:name')
            if (name == null) return
            def mine = application.children().find { it.name() == node.name() && it.attribute('android:name') == name }
            if (mine != null) {
                node.children().findAll { it instanceof Node && it.name() == 'meta-data' }.each { meta ->
                    if (!mine.children().any { it instanceof Node && it.attribute('android:name') == meta.attribute('android:name') }) mine.append(meta)
                }
            } else if (!known.contains(name)) {
                application.append(node)
                known << name
            }
        }
    }
}
def dropTools
dropTools = { Node n ->
    n.attributes().keySet().findAll { it.toString().startsWith('tools:') || it.toString() == 'xmlns:tools' }.each { n.attributes().remove(it) }
    n.children().each { if (it instanceof Node) dropTools(it) }
}
dropTools(merged)
def writer = new StringWriter()
def printer = new groovy.xml.XmlNodePrinter(new PrintWriter(writer))
printer.preserveWhitespace = true
printer.print(merged)
String mergedText = writer.toString().replace('${applicationId}', appPackage)
File mergedManifest = new File(aaptDir, 'AndroidManifest.xml')
mergedManifest.setText(mergedText, 'UTF-8')

List<File> resDirs = []
if (new File(base, 'src/main/res').exists()) resDirs << new File(base, 'src/main/res')
libs.each { if (it.res.exists()) resDirs << it.res }
File assets = new File(base, 'src/main/assets')
File resourceApk = new File(aaptDir, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', mergedManifest.path, '-I', frameworkRes.path,
           '-J', genR.path, '--output-text-symbols', aaptDir.path, '-F', resourceApk.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.exists()) cmd += ['-A', assets.path]
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed (${proc.exitValue()}):\n${err}\n${out}")
}

// library R classes: the symbols of each library's R.txt, with the ids that the app's R.txt gives them
def appSymbols = [:]
new File(aaptDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) appSymbols["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def byPackage = [:].withDefault { new TreeSet() }
libs.each { lib ->
    if (lib.pkg && lib.rtxt.exists() && lib.pkg != appPackage) {
        lib.rtxt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (m) byPackage[lib.pkg] << "${m[0][2]} ${m[0][3]}"
        }
    }
}
// packages whose R the code names without their library (src/build/r-packages.txt): the app's whole R
File rPackages = new File(base, 'src/build/r-packages.txt')
if (rPackages.exists()) rPackages.eachLine { p ->
    p = p.trim()
    if (p && !p.startsWith('#')) byPackage[p].addAll(appSymbols.keySet())
}
byPackage.each { pkg, symbols ->
    def types = [:].withDefault { [] }
    symbols.each { s ->
        def (type, name) = s.split(' ')
        def v = appSymbols[s]
        if (v != null) types[type] << "        public static ${v[0]} ${name} = ${v[0] == 'int[]' ? 'new int[]' : ''}${v[1]};"
    }
    File f = new File(genR, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* made by src/build/build.groovy from the library's R.txt and the app's ids */\npackage ${pkg};\n\npublic final class R {\n"
        types.each { type, lines ->
            w << "    public static final class ${type} {\n"
            lines.each { w << it << '\n' }
            w << "    }\n"
        }
        w << "}\n"
    }
}

// ---------- 3. staging ----------
// every build compiles the whole module anyway, and classes left by an earlier one (of a file since removed or
// renamed, or of a -Dstage=all build) would hide what this one lacks; only javac's listing against the Kotlin
// classes of the last staged build (-Dstage=all -Dkotlin.phase=none) keeps them
String kotlinPhase = session.userProperties['kotlin.phase'] ?: project.properties['kotlin.phase']
if (!(stage == 'all' && kotlinPhase == 'none')) ant.delete(dir: project.build.outputDirectory, quiet: true)
File javaSrc = new File(base, 'src/main/java')
File staging = new File(target, 'staging/java')
ant.delete(dir: staging, quiet: true)
staging.mkdirs()
def excluded = [] as Set
File excludedList = new File(base, 'src/build/excluded.txt')
if (stage != 'all' && excludedList.exists()) excludedList.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) excluded << l }
int staged = 0
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = javaSrc.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel) || !(rel.endsWith('.java') || rel.endsWith('.kt'))) return
    File link = new File(staging, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    staged++
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(staging.path)
if (new File(base, 'stubs').exists()) project.addCompileSourceRoot(new File(base, 'stubs').path)
project.addCompileSourceRoot(genR.path)
log.info("staging: ${staged} source files in the build (${stage == 'all' ? 'all of them' : excluded.size() + ' left out by src/build/excluded.txt'})")

// ---------- 4. Robolectric's test config ----------
File config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${resourceApk.absolutePath}
android_merged_manifest=${mergedManifest.absolutePath}
android_merged_assets=${(assets.exists() ? assets : new File(aaptDir, 'assets')).absolutePath}
android_custom_package=${appPackage}
"""
