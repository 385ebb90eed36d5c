#!/usr/bin/env bash
# Android resources + AAR classes for a Maven-only build (no Gradle, no Android SDK).
#
# Run by exec-maven-plugin in generate-sources as
#   bash build/android-res.sh <project basedir> <project build dir> <org.robolectric:android-all jar>
# after maven-dependency-plugin:build-classpath wrote
#   <build dir>/aar/main.txt   the .aar files of scope compile+runtime, in Maven's resolution order
#   <build dir>/aar/all.txt    the .aar files of every scope (test included)
#
# It
#  1. unzips each AAR once into target/aar/unpacked/<key>/
#  2. unzips classes.jar (+ libs/*.jar) of the main AARs into target/classes and of the test-only AARs
#     (androidx.test:monitor, espresso-idling-resource: Robolectric needs them) into target/test-classes,
#     because Maven puts no AAR on any class path;
#  3. copies every AAR's res/ to target/aar/res/<key>/ and rewrites what aapt1 cannot read (patch_res,
#     expand_macros);
#  4. builds target/aapt/framework-ext.apk, the framework resources newer than Debian's API 29
#     framework-res.apk (make_framework_ext);
#  5. runs aapt once over src/main/res + all AAR res dirs (as overlays: the app wins), writing
#     target/generated-sources/aapt/<app package>/R.java and target/aapt/resources.ap_ (the resource APK
#     that Robolectric loads, named in src/test/resources/com/android/tools/test_config.properties);
#  6. writes a small R.java for every AAR package whose inner classes extend the app's R classes.
#
# Needs: aapt + android-framework-res (Debian packages), unzip, javap (JDK), sed, awk.
set -euo pipefail
base=$(cd "$1" && pwd)
out=$(mkdir -p "$2" && cd "$2" && pwd)
android_all=$3
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
work=$out/aar
gen=$out/generated-sources/aapt
mkdir -p "$work/unpacked" "$work/res" "$gen" "$out/classes" "$out/test-classes" "$out/aapt"

command -v "$aapt" >/dev/null || { echo "android-res.sh: no aapt (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "android-res.sh: no $framework (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$android_all" ] || { echo "android-res.sh: no android-all jar at $android_all" >&2; exit 1; }
[ -f "$manifest" ] || { echo "android-res.sh: no $manifest" >&2; exit 1; }

list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | sed '/^$/d'; fi; }
key_of() { echo "$1" | awk -F/ '{ print $(NF-3) "_" $(NF-2) "-" $(NF-1) }'; }   # <last group part>_<artifactId>-<version>
unzip_ok() { unzip -q -o "$@" || [ $? -eq 11 ]; }   # 11: nothing matched (a classes.jar holding only its manifest)
package_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

unpack() {   # $1 = .aar; prints the directory it is unpacked in
  local d
  d="$work/unpacked/$(key_of "$1")"
  if [ ! -f "$d/.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip_ok "$1" -d "$d"; touch "$d/.done"; fi
  echo "$d"
}

extract_classes() {   # $1 = unpacked AAR, $2 = class output dir (a marker per AAR: a clean wipes both)
  local mark j
  mark="$2/META-INF/aar-classes/$(basename "$1")"
  [ -f "$mark" ] && return 0
  if [ -f "$1/classes.jar" ]; then unzip_ok "$1/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null; fi
  for j in "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip_ok "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null; fi
  done
  mkdir -p "$(dirname "$mark")"; touch "$mark"
}

# What aapt1 (Debian's, from Android 10) rejects in resources that aapt2 compiled for the AAR authors.
patch_res() {   # $1 = copy of an AAR's res dir
  local values others
  values=$(find "$1" -path "$1/values*" -name '*.xml')
  if [ -n "$values" ]; then
    # <id name="x"/> (aapt2 shorthand)              -> <item type="id" name="x"/>
    # <attr format=".." name="android:x"/> in a declare-styleable: aapt1 takes the format as a second
    #   definition of the framework attr ("Attribute android:translationX has already been defined",
    #   constraintlayout 2.1) -> drop the format
    # <dimen name="x">30%</dimen> ("Fraction types not allowed", material 1.9+)
    #   -> <item type="dimen" format="fraction" name="x">30%</item>
    # shellcheck disable=SC2086
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      $values
  fi
  # aapt1 rejects a forward reference "@id/x" when the "@+id/x" comes later in the file (material's
  # layouts); "@+id/x" in a reference is harmless.
  others=$(grep -rl --include='*.xml' '"@id/' "$1" | grep -v "^$1/values" || true)
  # shellcheck disable=SC2086
  if [ -n "$others" ]; then sed -i 's#"@id/#"@+id/#g' $others; fi
}

# aapt2-only <macro name="m">value</macro> (material >= 1.8): aapt2 substitutes @macro/m at compile time
# and keeps no resource. Do the same over all AAR res: drop the elements, replace the references
# (several passes: a macro may name another one).
expand_macros() {
  local script=$work/macros.sed files
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$work/res" 2>/dev/null \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
    | awk -F'\t' '{ v = $2; gsub(/[\\&#]/, "\\\\&", v); printf "s#@macro/%s([^A-Za-z0-9_.]|$)#%s\\1#g\n", $1, v }' \
    >> "$script" || true
  [ -s "$script" ] || return 0
  sort -u -o "$script" "$script"   # kept across runs: expanded AAR copies no longer hold their macros
  files=$(grep -rlE '<macro |@macro/' "$work/res" || true)
  # shellcheck disable=SC2086
  [ -z "$files" ] || sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' $files
  for _ in 1 2 3; do
    files=$(grep -rl '@macro/' "$work/res" || true)
    [ -n "$files" ] || break
    # shellcheck disable=SC2086
    sed -i -E -f "$script" $files
  done
  if grep -rl '@macro/' "$work/res"; then echo "android-res.sh: @macro/ references left in the files above" >&2; return 1; fi
}

# Debian's framework-res.apk is API 29; AARs built for a newer SDK use framework resources added later:
# androidx.core >= 1.7 declares android:lStar in ColorStateListItem (and its code reads
# R.styleable.ColorStateListItem_android_lStar, so the attr cannot just be deleted), material's color-v31
# uses @android:color/system_neutral1_600 and the like. So build a small extension package (package
# "android", id 0x01, made with aapt -x) declaring, at their real ids, every public attr, id, string, dimen,
# color, bool and integer of android-all (the SDK Robolectric runs) that API 29 lacks, and give it to aapt
# BEFORE framework-res.apk (aapt then warns "ResourceType W ... entry index beyond type entryCount" for the
# look-ups that fall through to framework-res.apk: harmless, filtered out below).
make_framework_ext() {
  local ext=$out/aapt/framework-ext.apk dir=$out/aapt/framework-ext
  if [ -f "$ext" ] && [ "$ext" -nt "$android_all" ] && [ "$ext" -nt "$framework" ]; then echo "$ext"; return 0; fi
  rm -rf "$dir"; mkdir -p "$dir/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$dir/AndroidManifest.xml"
  "$aapt" dump resources "$framework" 2>/dev/null \
    | sed -n 's#.*spec resource 0x\([0-9a-f]*\) android:\([a-z]*\)/\([^:]*\):.*#\1 \2 \3#p' > "$dir/api29.txt"
  javap -constants -cp "$android_all" 'android.R$attr' 'android.R$id' 'android.R$string' 'android.R$dimen' \
      'android.R$color' 'android.R$bool' 'android.R$integer' \
    | awk '/class android\.R\$/ { t = $0; sub(/.*android\.R\$/, "", t); sub(/[^a-z].*/, "", t); next }
           /public static final int .* = [0-9]+;/ { v = $7; sub(/;/, "", v); printf "%08x %s %s\n", v, t, $5 }' \
    > "$dir/android-all.txt"
  awk 'NR == FNR { have[$0] = 1; next }
       FNR == 1 { print "<resources>" }
       !($0 in have) {
         id = $1; t = $2; n = $3
         if (t == "attr") print "  <attr name=\"" n "\"/>"
         else if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
         else if (t == "color") print "  <color name=\"" n "\">#00000000</color>"
         else if (t == "dimen") print "  <dimen name=\"" n "\">0dp</dimen>"
         else if (t == "string") print "  <string name=\"" n "\"></string>"
         else if (t == "bool") print "  <bool name=\"" n "\">false</bool>"
         else if (t == "integer") print "  <integer name=\"" n "\">0</integer>"
         else next
         print "  <public type=\"" t "\" name=\"" n "\" id=\"0x" id "\"/>"
       }
       END { print "</resources>" }' "$dir/api29.txt" "$dir/android-all.txt" > "$dir/res/values/public.xml"
  "$aapt" package -f -x -M "$dir/AndroidManifest.xml" -S "$dir/res" -F "$ext" >&2
  echo "$ext"
}

app_pkg=$(package_of "$manifest")
res_args=()
pkgs=()
main_files=$(list "$work/main.txt")
for f in $main_files; do
  d=$(unpack "$f")
  extract_classes "$d" "$out/classes"
  r="$work/res/$(basename "$d")"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [ ! -f "$r.done" ]; then rm -rf "$r"; cp -r "$d/res" "$r"; patch_res "$r"; touch "$r.done"; fi
    res_args+=(-S "$r")
  fi
  pkg=$(package_of "$d/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ " ${pkgs[*]-} " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
done
for f in $(list "$work/all.txt"); do
  case " $(echo $main_files) " in *" $f "*) continue ;; esac
  extract_classes "$(unpack "$f")" "$out/test-classes"
done
expand_macros
framework_ext=$(make_framework_ext)

# Up to date? (src/main/res, assets, manifest, the AAR list and this script against the resource APK)
apk=$out/aapt/resources.ap_
app_r="$gen/${app_pkg//.//}/R.java"
if [ -f "$apk" ] && [ -f "$app_r" ] \
   && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$manifest" "$work/main.txt" "$0" \
                -newer "$apk" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

app_res=(); if [ -d "$base/src/main/res" ]; then app_res=(-S "$base/src/main/res"); fi
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$gen"; mkdir -p "$gen"
# -S: the first directory wins, later ones are overlays (--auto-add-overlay adds what only they define):
# the app's res first, then the AARs in Maven's resolution order (a library before what it depends on).
"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" \
  "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework_ext" -I "$framework" \
  -J "$gen" \
  --output-text-symbols "$out/aapt" \
  -F "$apk.tmp" \
  2> >(grep -v 'ResourceType W' >&2)
mv "$apk.tmp" "$apk"

# R classes. AARs ship none (only R.txt): the build must provide androidx.core.R, androidx.appcompat.R, ...
# with the ids of THIS link. aapt --extra-packages would write a full copy of the app's R.java per library
# (2.6 MB each with material: aapt took ~11 s more and javac ~10 s more). Instead the app R's inner classes
# are made non-final and each AAR package gets an R whose inner classes extend them: the JVM resolves
# getstatic androidx/core/R$styleable.X through the superclass, javac and kotlinc inline the inherited
# constants, Class.getField() finds them.
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$app_r")
for pkg in "${pkgs[@]-}"; do
  [ -n "$pkg" ] || continue
  mkdir -p "$gen/${pkg//.//}"
  {
    echo "package $pkg;"
    echo ""
    echo "/** Generated by build/android-res.sh: the ids live in $app_pkg.R (one aapt link for app + AARs). */"
    echo "public final class R {"
    echo "    private R() {}"
    for k in $kinds; do echo "    public static class $k extends $app_pkg.R.$k {}"; done
    echo "}"
  } > "$gen/${pkg//.//}/R.java"
done
