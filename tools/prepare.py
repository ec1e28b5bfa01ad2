#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

1. Lays out the sources to compile: src/main/java less the paths that left-out.txt names,
   in target/generated-sources/app.
2. Unpacks the AARs that copy-dependencies put in target/aars: their classes.jar (and libs/*.jar)
   into target/classes (test-only AARs into target/test-classes), their res into target/aar/.
3. Links src/main/res and the AARs' res with Debian's aapt against Debian's framework-res.apk
   (API 29): the R classes of the app's and the libraries' packages, and target/resources.ap_.
   Entries of the AARs that name a framework resource that table lacks are dropped, and forms
   that aapt 10 rejects are rewritten (see shared notes in README.md).

Usage: prepare.py <project dir> <manifest package>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1])
PACKAGE = sys.argv[2]
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"

# R classes that the app's code imports or uses from its own package: one table, one set of ids.
CODE_R_PACKAGES = [
    "app", "app.core", "app.core.res", "app.resources", "com.renvolia.templateapp", "resources", "core",
    "device", "tv", "cast", "consent", "adverts", "adverts.aim", "ninessologin", "androidauto2",
    "app.player3", "app.player4", "app.videoplayer", "app.download", "app.device2", "app.consent",
    "app.binding", "com.renvolia.framework.adverts.triton", "analytics3", "app.auth3", "app.databinding",
    "app.elrivia", "app.resources5", "app.resources7", "binding", "com.renvolia.framework.resource",
    "dravidor", "feed.http",
]


def read_left_out():
    path = os.path.join(BASE, "left-out.txt")
    out = set()
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                out.add(line.split()[0])
    return out


def lay_out_sources():
    src = os.path.join(BASE, "src", "main", "java")
    dst = os.path.join(TARGET, "generated-sources", "app")
    left = read_left_out()
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, BASE)
            if rel in left:
                continue
            out = os.path.join(dst, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)


def unzip_classes(jar_bytes_or_path, dest):
    names = []
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n == "module-info.class" or n.endswith("/module-info.class"):
                continue
            if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                continue
            z.extract(info, dest)
            names.append(n)
    return names


def drop_stale_classes(kept):
    """Deletes what an earlier compile left in target/classes (a class whose source is gone or left out
    would otherwise still satisfy the compiler): everything there but the AARs' classes."""
    root = os.path.join(TARGET, "classes")
    for top, _, files in os.walk(root):
        for name in files:
            rel = os.path.relpath(os.path.join(top, name), root)
            if not rel.startswith(".aar-") and rel not in kept:
                os.remove(os.path.join(top, name))


def unpack_aars():
    """Returns [(aar dir, package)] of the main AARs."""
    import io
    main_dir = os.path.join(TARGET, "aars", "main")
    test_dir = os.path.join(TARGET, "aars", "test")
    main = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    test = sorted(os.listdir(test_dir)) if os.path.isdir(test_dir) else []
    result = []
    kept = set()
    for scope, names, folder, classes in (("main", main, main_dir, "classes"),
                                          ("test", [n for n in test if n not in main], test_dir, "test-classes")):
        for name in names:
            if not name.endswith(".aar"):
                continue
            aar = os.path.join(folder, name)
            out = os.path.join(TARGET, "aar", name[:-4])
            stamp = os.path.join(out, ".unpacked")
            dest = os.path.join(TARGET, classes)
            if not os.path.exists(stamp) or not os.path.exists(os.path.join(dest, ".aar-" + name)) \
                    or not os.path.exists(os.path.join(out, ".classes-list")):
                shutil.rmtree(out, ignore_errors=True)
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                os.makedirs(dest, exist_ok=True)
                names = []
                for jar in [os.path.join(out, "classes.jar")] + [
                        os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))
                        if j.endswith(".jar")] if os.path.isdir(os.path.join(out, "libs")) else [
                        os.path.join(out, "classes.jar")]:
                    if os.path.exists(jar):
                        names += unzip_classes(jar, dest)
                open(os.path.join(out, ".classes-list"), "w").write("\n".join(names))
                open(stamp, "w").close()
                open(os.path.join(dest, ".aar-" + name), "w").close()
            if scope == "main":
                kept.update(open(os.path.join(out, ".classes-list")).read().split("\n"))
                manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
                pkg = re.search(r'package="([^"]+)"', manifest).group(1)
                result.append((out, pkg))
    drop_stale_classes(kept)
    return result


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x\w+ android:(\w+)/([\w.]+): flags=0x(\w+)", out):
        if int(m.group(3), 16) & 0x40000000:
            names.add((m.group(1), m.group(2)))
    return names


REF = re.compile(r"[@?](\+?)(?:\*?)(android:)?(?:(\w+)/)?([\w.]+)")


def framework_refs(text):
    """(type, name) of the framework resources a value or attribute text names."""
    refs = []
    for m in re.finditer(r"[@?]\*?android:(?:(\w+)/)?([\w.]+)", text):
        refs.append((m.group(1) or "attr", m.group(2)))
    return refs


def local_refs(text):
    refs = []
    for m in re.finditer(r"[@?]\*?(?!android:)(?:[\w.]+:)?(\w+)/([\w.]+)", text):
        if m.group(1) not in ("android",):
            refs.append((m.group(1), m.group(2).replace(".", "_")))
    return refs


def filter_aar_res(aars, fw):
    """Copies the AARs' res into target/aar-res, dropping what names framework resources the table lacks."""
    root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(root, ignore_errors=True)
    dirs = []
    trees = {}  # path -> ElementTree (values files)
    others = []  # non-values files
    for out, pkg in aars:
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        dst = os.path.join(root, os.path.basename(out))
        dirs.append(dst)
        for folder in sorted(os.listdir(res)):
            if re.search(r"-v(3[1-9]|[4-9]\d)\b", folder):
                continue
            for name in sorted(os.listdir(os.path.join(res, folder))):
                src = os.path.join(res, folder, name)
                d = os.path.join(dst, folder, name)
                os.makedirs(os.path.dirname(d), exist_ok=True)
                if folder.startswith("values") and name.endswith(".xml"):
                    trees[d] = ET.parse(src)
                else:
                    shutil.copy2(src, d)
                    if name.endswith(".xml"):
                        others.append(d)

    def missing_fw(text):
        return any((t, n) not in fw for t, n in framework_refs(text))

    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    ET.register_namespace("xliff", "urn:oasis:names:tc:xliff:document:1.2")
    dropped = set()
    macros = {}
    for path, tree in trees.items():
        for el in list(tree.getroot()):
            if el.tag == "macro":
                macros[el.get("name")] = (el.text or "").strip()
    changed = True
    first = True
    while changed:
        changed = False
        for path, tree in trees.items():
            top = tree.getroot()
            for el in list(top):
                if not isinstance(el.tag, str):
                    continue
                if first:
                    if el.tag == "macro":
                        top.remove(el)
                        continue
                    if el.text and el.text.strip().startswith("@macro/"):
                        el.text = macros.get(el.text.strip()[7:], el.text)
                    if el.tag == "id":
                        el.tag = "item"
                        el.set("type", "id")
                    if el.tag == "dimen" and el.text and el.text.strip().endswith("%"):
                        el.tag = "item"
                        el.set("type", "dimen")
                        el.set("format", "fraction")
                kind = el.get("type") if el.tag == "item" else el.tag
                name = el.get("name", "")
                if kind == "declare-styleable":
                    for attr in list(el):
                        an = attr.get("name", "")
                        if an.startswith("android:"):
                            if ("attr", an[8:]) not in fw:
                                el.remove(attr)
                                changed = True
                            elif attr.get("format") is not None or len(attr):
                                for k in ("format",):
                                    attr.attrib.pop(k, None)
                                for c in list(attr):
                                    attr.remove(c)
                    continue
                if kind in ("style",):
                    parent = el.get("parent")
                    if parent is None and "." in name:
                        parent = name.rsplit(".", 1)[0]
                    parent = (parent or "").lstrip("@").replace("style/", "")
                    if parent and (("style", parent[8:]) not in fw if parent.startswith("android:")
                                   else ("style", parent.replace(".", "_")) in dropped):
                        top.remove(el)
                        dropped.add(("style", name.replace(".", "_")))
                        changed = True
                        continue
                    for item in list(el):
                        iname = item.get("name", "")
                        text = item.text or ""
                        bad = (iname.startswith("android:") and ("attr", iname[8:]) not in fw) or missing_fw(text) \
                            or any(r in dropped for r in local_refs(text))
                        if bad:
                            el.remove(item)
                            changed = True
                        elif item.text and item.text.strip().startswith("@macro/"):
                            item.text = macros.get(item.text.strip()[7:], item.text)
                    continue
                text = "".join(el.itertext())
                inner = ET.tostring(el, encoding="unicode")
                if missing_fw(inner) or any(r in dropped for r in local_refs(text)):
                    top.remove(el)
                    dropped.add((kind, name.replace(".", "_")))
                    changed = True
        first = False
    for path, tree in trees.items():
        text = ET.tostring(tree.getroot(), encoding="unicode")
        open(path, "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    # Non-values XML (colour state lists, drawables, layouts): drop attributes that name missing framework attrs.
    ids = set()
    for path in others:
        text = open(path, encoding="utf-8").read()
        new = text
        for _ in range(3):
            new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'\s+android:(\w+)="[^"]*"',
                     lambda m: "" if ("attr", m.group(1)) not in fw else m.group(0), new)
        new = re.sub(r'\s+[\w]+:\w+="[?@]android:(?:attr/)?(\w+)"',
                     lambda m: "" if ("attr", m.group(1)) not in fw and "attr" in m.group(0) else m.group(0), new)
        for m in re.finditer(r'"@id/([\w.]+)"', new):
            ids.add(m.group(1))
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    # aapt 10 wants an id declared before a layout references it with @id/.
    pre = os.path.join(root, "00-ids", "values", "ids.xml")
    os.makedirs(os.path.dirname(pre), exist_ok=True)
    with open(pre, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'    <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")
    return [os.path.join(root, "00-ids")] + dirs


def link(aars):
    fw = framework_names()
    res_dirs = filter_aar_res(aars, fw)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for _, p in aars} | set(CODE_R_PACKAGES) - {PACKAGE})
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
            "-F", os.path.join(TARGET, "resources.ap_")]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")
    # androidx.core reads ColorStateListItem_android_lStar; the API 29 table has no such attr, so the
    # styleable lacks it: give the field the index of a slot that holds 0 (one past the last).
    for root, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            if "ColorStateListItem_android_lStar" not in text and "int[] ColorStateListItem" in text:
                m = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\};", text)
                n = len([x for x in m.group(1).split(",") if x.strip()])
                text = text.replace(m.group(1), m.group(1).rstrip() + ", 0\n        ", 1)
                text = text.replace("public static final int ColorStateListItem_alpha",
                                    f"public static final int ColorStateListItem_android_lStar = {n};\n"
                                    "        public static final int ColorStateListItem_alpha", 1)
                open(path, "w", encoding="utf-8").write(text)


def inputs_stamp(aars):
    parts = [open(__file__, "rb").read().hex()[:0] + str(os.path.getmtime(__file__))]
    for top in (os.path.join(BASE, "src", "main", "res"), os.path.join(BASE, "src", "main", "assets")):
        for root, _, files in os.walk(top):
            for name in sorted(files):
                st = os.stat(os.path.join(root, name))
                parts.append(f"{root}/{name}:{st.st_size}:{st.st_mtime}")
    parts.append(str(os.path.getmtime(os.path.join(BASE, "src", "main", "AndroidManifest.xml"))))
    parts += [p for _, p in aars]
    return "\n".join(sorted(parts))


def main():
    lay_out_sources()
    aars = unpack_aars()
    stamp_file = os.path.join(TARGET, "resources.stamp")
    stamp = inputs_stamp(aars)
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp \
            and os.path.exists(os.path.join(TARGET, "resources.ap_")):
        return
    link(aars)
    open(stamp_file, "w").write(stamp)


if __name__ == "__main__":
    main()
