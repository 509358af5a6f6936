#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for here, run by pom.xml:
#   resources     unpack the AARs, link src/main/res with their resources through Debian's aapt
#                 (R.java and target/resources.ap_)
#   compile       Kotlin (with the kotlin-android-extensions plugin) and then javac, into target/classes
#   test-compile  the tests, into target/test-classes, with Robolectric's test_config.properties
# Maven's initialize phase has already copied the compiler, the AARs and the class paths to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.braverix.suggar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# a class path file of Maven's, without the .aar files and the jars Kotlin can't read
classpath() { tr ':' '\n' < "$1" | grep -v '\.aar$' | grep -v testparameterinjector | paste -sd: -; }

kotlinc() {
  java -Xmx2g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -Xplugin="$T/kotlinc/kotlin-android-extensions.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=$PKG" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" \
    -P "plugin:org.jetbrains.kotlin.android:experimental=true" \
    -no-stdlib -no-reflect -jvm-target 1.8 -Xskip-metadata-version-check -nowarn \
    -Xnullability-annotations=@android.annotation:warn "$@"
}

# the sources in the build: src/main/java, stubs/ and R
sources() { find src/main/java stubs "$T/generated-sources/r" -name "*.$1"; }

resources() {
  mkdir -p "$T/aar-x" "$T/aar-classes" "$T/generated-sources/r"
  local res=() pkgs=()
  for aar in "$T"/aar/*.aar; do
    local name; name=$(basename "$aar" .aar); local dir="$T/aar-x/$name"
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$T/aar-classes"
      for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/aar-classes"; done
      # aapt is older than the AARs: it reads ids only in the <item type="id"> form
      [ -d "$dir/res" ] && find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' {} +
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      local p; p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
      # androidx.cardview's R is committed with fixed ids
      [ "$p" != androidx.cardview ] && pkgs+=("$p")
    fi
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
}

compile() {
  local cp; cp="$(classpath "$T/classpath-main.txt"):$(classpath "$T/classpath-provided.txt"):$T/aar-classes"
  local out=$T/classes
  mkdir -p "$out"
  kotlinc -cp "$cp" -d "$out" $(sources kt) $(sources java)
  javac -nowarn -encoding UTF-8 -source 8 -target 8 -proc:none -Xlint:-options -cp "$out:$cp" \
    -d "$out" $(sources java)
}

test_compile() {
  local cp; cp="$(classpath "$T/classpath-test.txt"):$T/classes:$T/aar-classes"
  mkdir -p "$T/test-classes/com/android/tools"
  local tests; tests=$(find src/test/kotlin -name '*.kt' 2>/dev/null || true)
  [ -n "$tests" ] && kotlinc -cp "$cp" -d "$T/test-classes" $tests
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PKG" \
    > "$T/test-classes/com/android/tools/test_config.properties"
}

case "${1:-}" in
  resources) resources ;;
  compile) compile ;;
  test-compile) test_compile ;;
  *) echo "usage: $0 resources|compile|test-compile" >&2; exit 2 ;;
esac
