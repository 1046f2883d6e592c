#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from what src/main/res ships.

Every shipped resource is pinned to its number in the first commit's R.java, so the table aapt packs
carries the numbers the code was compiled with. Each view id a layout names is declared in ids.xml.
Run it after adding or removing a resource; it prints resources that R.java lacks, and exits 1 then.
"""
import os, re, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, "src/main/res")
rjava = open(os.path.join(top, "src/main/java/com/lorlatix/gelinmeige/R.java"), encoding="utf-8").read()

numbers = {}
for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n\t\}", rjava, re.S):
    for name, value in re.findall(r"public static final int (\w+) = (\d+);", body):
        numbers[(cls, name)] = int(value)

shipped, ids = set(), set()
GENERATED = ("public.xml", "ids.xml")
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, f)
        if kind == "values":
            if f in GENERATED:
                continue
            text = open(path, encoding="utf-8").read()
            for tag, name in re.findall(r"<(string|color|dimen|style|array|string-array|integer-array|attr|bool|integer)\s+name=\"([\w.]+)\"", text):
                tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                shipped.add((tag, name.replace(".", "_")))
            for tag, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text):
                shipped.add((tag, name))
        else:
            shipped.add((kind, f.split(".")[0]))
            if kind in ("layout", "menu") or f.endswith(".xml"):
                ids.update(re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()))
shipped.update(("id", i) for i in ids)

missing = sorted(k for k in shipped if k not in numbers)
for kind, name in missing:
    print("not in R.java: %s/%s" % (kind, name))

with open(os.path.join(res, "values/public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-resources.py: R.java\'s numbers. -->\n<resources>\n')
    for kind, name in sorted(shipped, key=lambda k: numbers.get(k, 0)):
        if (kind, name) in numbers:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, numbers[(kind, name)]))
    out.write("</resources>\n")
with open(os.path.join(res, "values/ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by .ci/pin-resources.py. -->\n<resources>\n')
    for name in sorted(ids):
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write("</resources>\n")
sys.exit(1 if missing else 0)
