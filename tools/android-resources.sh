#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin has copied
# every AAR dependency to target/aar/main/<groupId>.<artifactId>.aar (compile/runtime
# scope) and target/aar/test/ (test scope).
#  1. unzips each AAR next to itself and puts its classes.jar (and libs/*.jar) on the
#     class path by unzipping them into target/classes (main AARs) or
#     target/test-classes (test AARs);
#  2. runs Debian's aapt over the app's res plus every AAR's res, writing R.java for the
#     app and for each library package whose classes use its own R, and the binary
#     resource package target/resources.ap_ that Robolectric loads, with the app's assets
#     and those of plain jars (target/jar-assets, unpacked by maven-dependency-plugin).
set -euo pipefail
base=${1:?usage: android-resources.sh BASEDIR BUILD_DIR}
target=${2:?usage: android-resources.sh BASEDIR BUILD_DIR}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

unpack_classes() { # $1 = dir of copied AARs, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"
  done
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  return 0
}
unpack_classes "$target/aar/main" "$target/classes"
unpack_classes "$target/aar/test" "$target/test-classes"

res=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  aar=${aar%.aar}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
  pkg=$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$aar/AndroidManifest.xml")
  # a library needs an R class of its own package only if its bytecode refers to <pkg>/R$...
  refs=$(unzip -p "$aar/classes.jar" | grep -ac "${pkg//.//}/R\\$" || true)
  if [ "$refs" != 0 ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
# the app's assets plus the assets/ of plain library jars (unpacked to target/jar-assets by Maven)
rm -rf "$target/assets"; mkdir -p "$target/assets"
for dir in "$target/jar-assets/assets" "$base/src/main/assets"; do
  if [ -d "$dir" ]; then cp -r "$dir/." "$target/assets/"; fi
done
assets=(); [ -n "$(ls -A "$target/assets")" ] && assets=(-A "$target/assets")
set -x
aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_"
