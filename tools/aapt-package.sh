#!/usr/bin/env bash
# aapt-package.sh MANIFEST APP_RES APP_ASSETS AAR_RES FRAMEWORK_APK GEN_DIR OUT_DIR APP_PACKAGE
#  - links the app's res/ with every AAR's res/ (from android-libs' target/aar-res) against the
#    API 29 framework-res.apk (Debian android-framework-res), with aapt v1 (Debian aapt)
#  - writes R.java for the app package (aapt) and for every AAR package (RGen.java, from the AARs' R.txt) into GEN_DIR
#  - writes OUT_DIR/resources.ap_ (binary resources Robolectric loads) and
#    OUT_DIR/test-config/com/android/tools/test_config.properties
set -euo pipefail
MANIFEST=$1; APP_RES=$2; ASSETS=$3; AAR_RES=$4; FRAMEWORK=$5; GEN=$6; OUT=$7; PKG=$8
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
[ -f "$AAR_RES/packages.txt" ] || { echo "$AAR_RES/packages.txt missing: build android-libs first" >&2; exit 1; }

here=$(dirname "$0")
# up to date? (same app res/manifest, same AAR set, same tools)
fp=$( (find "$MANIFEST" "$APP_RES" "$ASSETS" -type f -printf '%p %s %T@\n' | sort; cat "$AAR_RES/.fingerprint" "$0" "$here/RGen.java") | sha1sum)
if [ -f "$OUT/.fingerprint" ] && [ "$(cat "$OUT/.fingerprint")" = "$fp" ] && [ -d "$GEN" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$ASSETS" "$OUT/test-config/com/android/tools"

args=(-S "$APP_RES")
while read -r name pkg; do
  [ -d "$AAR_RES/$name/res" ] && args+=(-S "$AAR_RES/$name/res")
done < "$AAR_RES/packages.txt"

inc=(-I "$FRAMEWORK")
[ -f "$AAR_RES/framework-ext.apk" ] && inc+=(-I "$AAR_RES/framework-ext.apk")
t0=$(date +%s)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${args[@]}" "${inc[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -A "$ASSETS" -F "$OUT/resources.ap_"
echo "aapt: linked $(( ${#args[@]} / 2 )) res folders in $(( $(date +%s) - t0 ))s"
# R classes of the AAR packages: their own R.txt symbols, final ids (like AGP; --extra-packages would put
# every symbol in every package and cost ~50 s of javac)
java "$here/RGen.java" "$OUT/R.txt" "$AAR_RES" "$GEN"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath "$MANIFEST")
android_resource_apk=$(realpath "$OUT/resources.ap_")
android_merged_assets=$(realpath "$ASSETS")
android_custom_package=$PKG
EOF
echo "$fp" > "$OUT/.fingerprint"
