#!/usr/bin/env python3
"""Android resources without Gradle, run by the pom in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes in
target/classes (the test AARs' in target/test-classes), rewrites the aapt2-only syntax of their
res/ into what Debian's aapt 1 reads, links everything into R and target/app-resources.ap_, writes
one small R per library package, and tells Robolectric where the manifest and the apk are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-", "espresso-idling-resource-")
APP = "com.rallara.vend"


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") and n != "module-info.class"])


def rewrite(res):
    """The seven rewrites that make these libraries' res/ compile under aapt 1."""
    for d in os.listdir(res):
        if re.search(r"-v3\d", d):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = {}
    for d in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, d))):
            p = os.path.join(res, d, f)
            if p.endswith(".xml"):
                with open(p, encoding="utf-8") as fh:
                    files[p] = fh.read()
    for p, text in files.items():
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for p, text in files.items():
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            new = re.sub(r"<id name=", '<item type="id" name=', new)
            new = new.replace("</id>", "</item>")
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(p, "w", encoding="utf-8") as fh:
                fh.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as fh:
        text = re.sub(r"<!--.*?-->", "", fh.read(), flags=re.S)
    return re.search(r'package="([^"]+)"', text).group(1)


def main():
    unpacked = os.path.join(T, "aar-x")
    classes, test_classes = os.path.join(T, "classes"), os.path.join(T, "test-classes")
    if not os.path.isfile(os.path.join(unpacked, ".done")):
        shutil.rmtree(unpacked, ignore_errors=True)
        for name in sorted(os.listdir(os.path.join(T, "aar"))):
            dest = os.path.join(unpacked, name[:-4])
            unpack(os.path.join(T, "aar", name), dest,
                   test_classes if name.startswith(TEST_AARS) else classes)
            if os.path.isdir(os.path.join(dest, "res")):
                rewrite(os.path.join(dest, "res"))
        open(os.path.join(unpacked, ".done"), "w").close()

    libs = sorted(d for d in os.listdir(unpacked) if os.path.isdir(os.path.join(unpacked, d)))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           # The stand-in's overlay comes first and wins: the tests and the start talk to stubs/.
           "-S", os.path.join(ROOT, "stubs/res"), "-S", os.path.join(ROOT, "src/main/res")]
    for lib in libs:
        res = os.path.join(unpacked, lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", T,
            "-F", os.path.join(T, "app-resources.ap_")]
    subprocess.run(cmd, check=True)

    # The app's R keeps its ids; each library package gets an R whose nested classes extend the
    # app's, so the libraries' static field reads resolve through the superclass.
    app_r = os.path.join(gen, *APP.split("."), "R.java")
    with open(app_r, encoding="utf-8") as fh:
        text = fh.read().replace("public static final class", "public static class")
    with open(app_r, "w", encoding="utf-8") as fh:
        fh.write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    for pkg in sorted({package_of(os.path.join(unpacked, lib, "AndroidManifest.xml")) for lib in libs} - {APP}):
        out = os.path.join(gen, *pkg.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as fh:
            fh.write(f"package {pkg};\n\npublic final class R {{\n")
            for k in kinds:
                fh.write(f"    public static class {k} extends {APP}.R.{k} {{}}\n")
            fh.write("}\n")

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as fh:
        fh.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                 f"android_resource_apk={T}/app-resources.ap_\n"
                 f"android_custom_package={APP}\n")


if __name__ == "__main__":
    sys.exit(main())
