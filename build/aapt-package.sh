#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build without Gradle or the SDK.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy
# has put the AAR files into $AAR_DIR (NN-name.aar) and $TEST_AAR_DIR.
#  1. unpack every AAR into $AAR_DIR/NN-name/
#  2. extract its classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes)
#  3. make the AAR resources readable by aapt v1
#  4. aapt: app res + all AAR res (overlays, first -S wins) against API 29 framework-res
#       -> $TARGET/generated-sources/r/**/R.java (app package, extra app packages, AAR packages)
#       -> $TARGET/resources.ap_ (binary resources + assets, read by Robolectric)
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${AAR_DIR:?}" "${CLASSES_DIR:?}"
TEST_AAR_DIR=${TEST_AAR_DIR:-}
TEST_CLASSES_DIR=${TEST_CLASSES_DIR:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_EXTRA_PACKAGES=${APP_EXTRA_PACKAGES:-}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

# 1 + 2: unpack AARs, extract their classes (skipped when already unpacked and up to date)
unpack() { # aar-file classes-dir
  local aar=$1 out=${1%.aar}
  if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
  fi
  mkdir -p "$2"
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  touch "$out"
}
for aar in "$AAR_DIR"/*.aar; do unpack "$aar" "$CLASSES_DIR"; done
if [ -n "$TEST_AAR_DIR" ] && [ -d "$TEST_AAR_DIR" ]; then
  for aar in "$TEST_AAR_DIR"/*.aar; do unpack "$aar" "$TEST_CLASSES_DIR"; done
fi

# 3 + 4
res_args=(-S "$RES")
packages=()
# AAR dirs are named NN-artifact: glob order = overlay priority (aapt v1: first -S wins)
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    # aapt v1 rejects things that aapt2-era AARs contain (all rewrites are idempotent):
    #  a. <id name="x"/> in values                               -> <item type="id" name="x"/>
    #  b. <attr format=".." name="android:x"/> in declare-styleable -> no format
    #  c. forward references ="@id/x" in layouts etc.             -> ="@+id/x"
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  # an AAR whose R.txt is non-empty has classes that read its own R class
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done

extra=$APP_EXTRA_PACKAGES
for p in "${packages[@]}"; do extra=${extra:+$extra:}$p; done

asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"
# the sources hold their own Manifest (permission names)
find "$GEN" -name Manifest.java -delete
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $APK"
