#!/usr/bin/env python3
"""Adds (or with -d removes) paths under src/main/java to the exclusion list in pom.xml."""
import re, sys
args = sys.argv[1:]
remove = bool(args) and args[0] == "-d"
paths = {a.replace("src/main/java/", "", 1) for a in (args[1:] if remove else args)}
s = open("pom.xml").read()
begin, end = "<!-- EXCLUDE-BEGIN -->\n", "                    <!-- EXCLUDE-END -->"
i, j = s.index(begin) + len(begin), s.index(end)
cur = set(re.findall(r"<exclude>(.*?)</exclude>", s[i:j]))
cur = cur - paths if remove else cur | paths
s = s[:i] + "".join(f"                    <exclude>{p}</exclude>\n" for p in sorted(cur)) + s[j:]
open("pom.xml", "w").write(s)
print(len(cur), "excluded")
