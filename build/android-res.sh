#!/bin/sh
# Run by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 = project basedir, $2 = project build directory (target), $3 = framework-res.apk for aapt -I
# Input: target/aar-files/{main,test}/*.aar, copied there by maven-dependency-plugin:copy-dependencies.
# 1. unpacks every AAR into target/aar/{main,test}/<groupId.artifactId>/
# 2. puts each main AAR's classes.jar (and libs/*.jar) contents into target/classes, each test AAR's
#    into target/test-classes: the only class path entries Maven gives javac and surefire for free
# 3. runs Debian's aapt: R.java with final ids for the app package and for every AAR package whose
#    R.txt is not empty (--extra-packages), and target/resources.ap_ for Robolectric.
set -eu
export LC_ALL=C # glob order = -S order: the same on every machine
BASE=$1
OUT=$2
FRAMEWORK=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

command -v aapt >/dev/null 2>&1 || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

unpack() { # $1 = main|test, $2 = class output directory
  mkdir -p "$OUT/aar/$1" "$2"
  for f in "$OUT/aar-files/$1"/*.aar; do
    [ -f "$f" ] || continue
    d=$OUT/aar/$1/$(basename "$f" .aar)
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # keep the jar manifest out of the class directory (unzip -x exits 11 if nothing matches)
      if unzip -Z1 "$j" | grep -qx 'META-INF/MANIFEST.MF'; then
        unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2"
      else
        unzip -q -o "$j" -d "$2"
      fi
    done
  done
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

# data binding layouts: drop the <layout> wrapper and its <data>, moving the wrapper's namespaces onto
# the root view (the data binding compiler does this on Android; the binding classes do the binding)
RES=$OUT/res-app
rm -rf "$RES"
cp -R "$BASE/src/main/res" "$RES"
for f in "$RES"/layout*/*.xml; do
  perl -0pi -e 's{<layout\b([^>]*)>\s*(?:<data\b.*?(?:/>|</data>)\s*)?(<[\w.]+)}{$2$1}s and s{\s*</layout>\s*$}{\n}s' "$f"
done

# aapt: app res first (it wins over the libraries), then each main AAR with a res/ directory
set -- -S "$RES"
PKGS="com.example.skn.framework" # the base framework's own resources
for d in "$OUT"/aar/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    set -- "$@" -S "$d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$p:"*) ;; *) PKGS=${PKGS:+$PKGS:}$p ;; esac
  fi
done

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "$@" \
  --extra-packages "$PKGS" \
  -J "$GEN" \
  -F "$APK"
echo "android-res.sh: R.java for the app and $PKGS; resources apk $APK"
