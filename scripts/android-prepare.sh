#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Arguments:
#   $1 project basedir   $2 build directory (target)   $3 app package   $4 extra R packages (colon separated)
# Outputs: target/app-src/                 <- src/main/java linked file by file, less scripts/excluded-sources.txt
#          target/classes/                 <- every main AAR's classes.jar + libs/*.jar, unzipped
#          target/test-classes/            <- every test AAR's classes.jar + libs/*.jar, unzipped
#          target/generated-sources/r/     <- R.java for the app package, the extra packages and every AAR package
#          target/android/resources.ap_    <- binary resources apk (resources.arsc + compiled xml + manifest)
#          target/generated-test-resources/com/android/tools/test_config.properties  (Robolectric)
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; EXTRA=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# --- sources: every file of src/main/java but those still listed as not compiling ----------------
rm -rf "$OUT/app-src"; mkdir -p "$OUT/app-src"
cp -rs "$BASE/src/main/java/." "$OUT/app-src/"
if [ -f "$BASE/scripts/excluded-sources.txt" ]; then
  { grep -v '^\s*\(#\|$\)' "$BASE/scripts/excluded-sources.txt" || true; } | while read -r f; do rm -f "$OUT/app-src/$f"; done
fi

unzip_classes() { # $1 aar dir, $2 destination
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2/module-info.class"
}

mkdir -p "$OUT/classes" "$OUT/test-classes"
shopt -s nullglob
for a in "$OUT"/aars/main/*.aar "$OUT"/aars/test/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
done
for d in "$OUT"/aars/main/*/; do unzip_classes "${d%/}" "$OUT/classes"; done
for d in "$OUT"/aars/test/*/; do unzip_classes "${d%/}" "$OUT/test-classes"; done
# androidx.test:monitor ships a .kotlin_module that Kotlin 1.7's test-compile cannot parse
rm -f "$OUT"/test-classes/META-INF/*.kotlin_module

# --- resources -------------------------------------------------------------------------------
RES_ARGS=(-S "$BASE/src/main/res")          # first -S wins on conflicts: the app's own res
PKGS=()
[ -n "$EXTRA" ] && IFS=: read -r -a PKGS <<< "$EXTRA"
for d in "$OUT"/aars/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r" "$OUT/android"
mkdir -p "$OUT/generated-sources/r" "$OUT/android"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA_PKGS" \
  -F "$OUT/android/resources.ap_"

# --- Robolectric binary-resources config -------------------------------------------------------
CFG="$OUT/generated-test-resources/com/android/tools"
mkdir -p "$CFG"
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$OUT/android/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$PKG"
} > "$CFG/test_config.properties"
echo "android-prepare: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files, $((${#RES_ARGS[@]}/2)) res dirs"
